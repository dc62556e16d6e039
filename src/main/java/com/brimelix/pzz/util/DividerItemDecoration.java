/*
 * The list calls getItemOffsets for each child to reserve a gap after it, then onDraw to paint the
 * divider inside that gap. Both use isLast, so the last item gets neither a gap nor a line. The
 * reserved size and the drawn size both come from the drawable's intrinsic size, so the two stay
 * matched. Any orientation value other than VERTICAL is handled as horizontal.
 */
package com.brimelix.pzz.util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Draws the given drawable between the rows of a vertical list (orientation
 * LinearLayoutManager.VERTICAL, 1), or between the columns of a horizontal one. Its thickness is
 * the drawable's intrinsic height (width for a horizontal list).
 */
public class DividerItemDecoration extends RecyclerView.ItemDecoration {

    private Drawable mDivider;
    private int mOrientation;

    public DividerItemDecoration(Context context, int orientation, Drawable divider) {
        mOrientation = orientation;
        mDivider = divider;
    }

    /**
     * Places the divider just past the child's bottom (or right) margin, spanning the list's inner
     * width (or height) between its paddings. For example, a child whose bottom is at 200, with a
     * bottom margin of 8 and a 2 px drawable, gets a divider from 208 to 210.
     */
    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            if (isLast(child, parent, state)) {
                continue;
            }
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            if (mOrientation == LinearLayoutManager.VERTICAL) {
                int top = child.getBottom() + params.bottomMargin;
                mDivider.setBounds(parent.getPaddingLeft(), top,
                        parent.getWidth() - parent.getPaddingRight(), top + mDivider.getIntrinsicHeight());
            } else {
                int left = child.getRight() + params.rightMargin;
                mDivider.setBounds(left, parent.getPaddingTop(),
                        left + mDivider.getIntrinsicWidth(), parent.getHeight() - parent.getPaddingBottom());
            }
            mDivider.draw(c);
        }
    }

    /**
     * The gap goes on the bottom (or right) edge only, which is where onDraw paints.
     */
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (isLast(view, parent, state)) {
            outRect.set(0, 0, 0, 0);
        } else if (mOrientation == LinearLayoutManager.VERTICAL) {
            outRect.set(0, 0, 0, mDivider.getIntrinsicHeight());
        } else {
            outRect.set(0, 0, mDivider.getIntrinsicWidth(), 0);
        }
    }

    /**
     * Compares the child's adapter position with the total item count in state, not with the
     * number of children on screen, so only the data set's last item counts, however far the list
     * has scrolled.
     */
    private boolean isLast(View child, RecyclerView parent, RecyclerView.State state) {
        return parent.getChildAdapterPosition(child) == state.getItemCount() - 1;
    }
}
