/*
 * Draws divider lines from one drawable around the attached RecyclerView children and reserves
 * room for them on the right of each item. onDraw runs drawVertical and then drawHorizontal. Both
 * read the span count from a GridLayoutManager and treat any other layout manager as one column,
 * which decides which children also get a leading-edge line. The drawable's intrinsic height sets
 * the thickness of the horizontal lines, and its intrinsic width sets the vertical lines and the
 * right offset.
 */
package br.com.talbetra.ui.custom.divider;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class ItemDecorationGrid extends RecyclerView.ItemDecoration {

    private Drawable mDivider;

    public ItemDecorationGrid(Context context, int resources) {
        mDivider = context.getDrawable(resources);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        drawVertical(c, parent);
        drawHorizontal(c, parent);
    }

    /**
     * Draws a horizontal strip under every child that spans from the parent's left padding to its
     * width minus its right padding, so children sharing a row each draw the same strip.
     */
    private void drawVertical(Canvas c, RecyclerView parent) {
        final int left = parent.getPaddingLeft();
        final int right = parent.getWidth() - parent.getPaddingRight();
        final int childCount = parent.getChildCount();
        int numberColumns = 1;

        RecyclerView.LayoutManager lm = parent.getLayoutManager();

        // Without a GridLayoutManager the column count stays 1, so only child index 0 gets the
        // extra top strip.
        if (lm != null && lm instanceof GridLayoutManager) {
            numberColumns = ((GridLayoutManager) lm).getSpanCount();
        }

        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            final int top = child.getBottom() + params.bottomMargin;
            final int bottom = top + mDivider.getIntrinsicHeight();
            mDivider.setBounds(left, top, right, bottom);
            mDivider.draw(c);

            // The first numberColumns attached children also get a strip at their top edge; with a
            // span count of 3, children 0, 1 and 2 do and child 3 does not.
            if (i < numberColumns) {
                final int topDown = child.getTop() - params.topMargin;
                final int bottomDown = topDown + mDivider.getIntrinsicHeight();
                mDivider.setBounds(left, topDown, right, bottomDown);
                mDivider.draw(c);
            }
        }
    }

    /**
     * Draws a vertical strip right of every child, covering the parent's padded height.
     */
    private void drawHorizontal(Canvas c, RecyclerView parent) {
        final int top = parent.getPaddingTop();
        final int bottom = parent.getHeight() - parent.getPaddingBottom();
        int numberColumns = 1;

        RecyclerView.LayoutManager lm = parent.getLayoutManager();

        if (lm != null && lm instanceof GridLayoutManager) {
            numberColumns = ((GridLayoutManager) lm).getSpanCount();
        }

        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            final int left = child.getRight() + params.rightMargin;
            final int right = left + mDivider.getIntrinsicWidth();
            mDivider.setBounds(left, top, right, bottom);
            mDivider.draw(c);

            // With a span count of 3, children at indices 0, 3 and 6 also get a strip on their
            // left edge; with one column every child does.
            if (i % numberColumns == 0) {
                final int leftRight = child.getLeft() - params.leftMargin;
                final int rightLeft = leftRight + mDivider.getIntrinsicWidth();
                mDivider.setBounds(leftRight, top, rightLeft, bottom);
                mDivider.draw(c);
            }
        }
    }

    /**
     * Only the right side gets space, equal to the drawable's intrinsic width; the other three
     * offsets stay zero.
     */
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int dividerSize = mDivider.getIntrinsicWidth();
        outRect.set(0, 0, dividerSize, 0);
    }
}
