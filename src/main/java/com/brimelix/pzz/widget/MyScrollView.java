package com.brimelix.pzz.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ScrollView;

/**
 * ScrollView that reports its scrolling, a pull down at the top (onReflash) and a pull up at the
 * bottom (onGoOnMove). A pull counts when the finger moves more than 100 dp and is reported once,
 * on release.
 */
public class MyScrollView extends ScrollView {
    private ScrollViewListener scrollViewListener;
    private boolean dragging;
    private float startY;
    private boolean startAtTop;
    private boolean startAtBottom;

    public MyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScrollViewListener(ScrollViewListener scrollViewListener) {
        this.scrollViewListener = scrollViewListener;
    }

    @Override
    protected void onScrollChanged(int x, int y, int oldx, int oldy) {
        super.onScrollChanged(x, y, oldx, oldy);
        if (scrollViewListener != null) {
            scrollViewListener.onScrollChanged(this, x, y, oldx, oldy);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                // When a child took the down event, the drag starts at the first move seen here.
                if (!dragging) {
                    dragging = true;
                    startY = ev.getY();
                    startAtTop = getScrollY() == 0;
                    startAtBottom = !canScrollVertically(1);
                }
                break;
            case MotionEvent.ACTION_UP:
                if (dragging && scrollViewListener != null) {
                    float dy = ev.getY() - startY;
                    float limit = 100 * getResources().getDisplayMetrics().density;
                    if (startAtTop && getScrollY() == 0 && dy > limit) {
                        scrollViewListener.onReflash();
                    } else if (startAtBottom && -dy > limit) {
                        scrollViewListener.onGoOnMove();
                    }
                }
                dragging = false;
                break;
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                break;
        }
        return super.onTouchEvent(ev);
    }

    public interface ScrollViewListener {
        void onScrollChanged(View scrollView, int x, int y, int oldx, int oldy);

        /**
         * Pulled up while already at the bottom.
         */
        void onGoOnMove();

        /**
         * Pulled down while already at the top.
         */
        void onReflash();
    }
}
