// Stand-in for PtrFrameLayout of ultra-ptr's load-more fork (in.srain.cube.views.ptr; the load-more
// fork the code uses; Maven Central's ultra-ptr 1.0.11 lacks it): a frame around ONE content view
// (its first child from XML, laid out to fill it). A vertical drag that the handler allows moves
// the content with the finger; released past the threshold, a pull down starts a refresh
// (onRefreshBegin) and a pull up a load-more (onLoadMoreBegin). While one runs the content stays
// moved aside with a short text in the gap and further pulls are ignored, until refreshComplete().
// Other touches (taps, scrolling the content) go to the content untouched.
package in.srain.cube.views.ptr;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

public class PtrFrameLayout extends ViewGroup {

    public enum Mode { NONE, REFRESH, LOAD_MORE, BOTH }

    private static final int IDLE = 0;
    private static final int REFRESHING = 1;
    private static final int LOADING_MORE = 2;
    /** Finger travel per pixel of content offset. */
    private static final float RESISTANCE = 2f;

    private final int touchSlop;
    /** Content offset (px) past which a released pull starts; also the gap shown while it runs. */
    private final int threshold;
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private Mode mode = Mode.REFRESH;
    private boolean disableWhenHorizontalMove;
    private PtrHandler handler;
    private int state = IDLE;

    private float downX;
    private float downY;
    /** 1 while pulling down, -1 while pulling up, 0 otherwise. */
    private int dragDirection;
    /** Set when this gesture moved sideways first (and disableWhenHorizontalMove is on). */
    private boolean horizontalMove;
    private float offset;

    public PtrFrameLayout(Context context) {
        this(context, null);
    }

    public PtrFrameLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PtrFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        threshold = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40,
                getResources().getDisplayMetrics());
        textPaint.setColor(Color.GRAY);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 13,
                getResources().getDisplayMetrics()));
    }

    public void setMode(Mode mode) {
        this.mode = mode;
    }

    /** When true, a gesture that first moves more sideways than vertically never starts a pull. */
    public void disableWhenHorizontalMove(boolean disable) {
        this.disableWhenHorizontalMove = disable;
    }

    /** Load-more needs a PtrHandler2. */
    public void setPtrHandler(PtrHandler handler) {
        this.handler = handler;
    }

    public View getContentView() {
        return getChildCount() > 0 ? getChildAt(0) : null;
    }

    /** Starts a refresh (onRefreshBegin) unless a refresh or load-more is running. */
    public void autoRefresh() {
        if (state == IDLE && dragDirection == 0 && handler != null) {
            startRefresh();
        }
    }

    /** Ends the running refresh or load-more. */
    public void refreshComplete() {
        state = IDLE;
        setOffset(0);
    }

    private void startRefresh() {
        state = REFRESHING;
        setOffset(threshold);
        handler.onRefreshBegin(this);
    }

    private void startLoadMore() {
        state = LOADING_MORE;
        setOffset(-threshold);
        ((PtrHandler2) handler).onLoadMoreBegin(this);
    }

    private void setOffset(float offset) {
        this.offset = offset;
        View content = getContentView();
        if (content != null) {
            content.setTranslationY(offset);
        }
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        View content = getContentView();
        int width = 0;
        int height = 0;
        if (content != null) {
            measureChild(content, widthMeasureSpec, heightMeasureSpec);
            width = content.getMeasuredWidth();
            height = content.getMeasuredHeight();
        }
        int paddingH = getPaddingLeft() + getPaddingRight();
        int paddingV = getPaddingTop() + getPaddingBottom();
        width = resolveSize(Math.max(width + paddingH, getSuggestedMinimumWidth()), widthMeasureSpec);
        height = resolveSize(Math.max(height + paddingV, getSuggestedMinimumHeight()), heightMeasureSpec);
        setMeasuredDimension(width, height);
        if (content != null) {
            // the content fills the frame
            content.measure(MeasureSpec.makeMeasureSpec(Math.max(0, width - paddingH), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(Math.max(0, height - paddingV), MeasureSpec.EXACTLY));
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        View content = getContentView();
        if (content != null) {
            content.layout(getPaddingLeft(), getPaddingTop(),
                    getPaddingLeft() + content.getMeasuredWidth(), getPaddingTop() + content.getMeasuredHeight());
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return startsDrag(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (dragDirection == 0 && !startsDrag(ev)) {
            // keep receiving the gesture when no child took its start
            return action == MotionEvent.ACTION_DOWN;
        }
        switch (action) {
            case MotionEvent.ACTION_MOVE:
                pullTo(ev.getY());
                break;
            case MotionEvent.ACTION_UP:
                pullTo(ev.getY());
                int direction = dragDirection;
                dragDirection = 0;
                if (Math.abs(offset) < threshold) {
                    setOffset(0);
                } else if (direction > 0) {
                    startRefresh();
                } else {
                    startLoadMore();
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                dragDirection = 0;
                setOffset(0);
                break;
        }
        return true;
    }

    /** Moves the content with the finger, only in the pull's direction and at most twice the threshold. */
    private void pullTo(float y) {
        float dy = y - downY;
        float pulled = dragDirection > 0 ? Math.max(0, dy) : Math.min(0, dy);
        float max = threshold * 2;
        setOffset(Math.max(-max, Math.min(max, pulled / RESISTANCE)));
    }

    /** Tracks the gesture; true once it is a vertical pull the mode and the handler allow. */
    private boolean startsDrag(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                dragDirection = 0;
                horizontalMove = false;
                return false;
            case MotionEvent.ACTION_MOVE:
                if (dragDirection != 0) {
                    return true;
                }
                if (state != IDLE || handler == null) {
                    return false;
                }
                float dx = ev.getX() - downX;
                float dy = ev.getY() - downY;
                if (disableWhenHorizontalMove && Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(dy)) {
                    // the rest of this gesture belongs to the content
                    horizontalMove = true;
                }
                if (horizontalMove || Math.abs(dy) <= touchSlop) {
                    return false;
                }
                View content = getContentView();
                if (dy > 0 && (mode == Mode.REFRESH || mode == Mode.BOTH)
                        && handler.checkCanDoRefresh(this, content, null)) {
                    dragDirection = 1;
                } else if (dy < 0 && (mode == Mode.LOAD_MORE || mode == Mode.BOTH)
                        && handler instanceof PtrHandler2
                        && ((PtrHandler2) handler).checkCanDoLoadMore(this, content, null)) {
                    dragDirection = -1;
                }
                return dragDirection != 0;
            default:
                return false;
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (offset == 0) {
            return;
        }
        String text;
        if (state == REFRESHING) {
            text = "正在刷新...";
        } else if (state == LOADING_MORE) {
            text = "正在加载...";
        } else if (offset > 0) {
            text = offset >= threshold ? "松开刷新" : "下拉刷新";
        } else {
            text = -offset >= threshold ? "松开加载更多" : "上拉加载更多";
        }
        float gapCenter = offset > 0 ? getPaddingTop() + offset / 2
                : getHeight() - getPaddingBottom() + offset / 2;
        canvas.drawText(text, getWidth() / 2f, gapCenter + textPaint.getTextSize() / 3, textPaint);
    }
}
