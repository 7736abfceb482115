/*
 * Gives every RecyclerView item except the adapter's first a left offset of mPaddingLeft and a top
 * offset of mPaddingTop pixels; with the one-argument constructor the top offset stays zero.
 */
package br.com.talbetra.ui.custom.divider;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class DividerItemDecoration extends RecyclerView.ItemDecoration {

    private int mPaddingLeft;
    private int mPaddingTop;

    public DividerItemDecoration(int mPaddingLeft) {
        this.mPaddingLeft = mPaddingLeft;
    }
    public DividerItemDecoration(int mPaddingLeft, int mPaddingTop) {
        this.mPaddingLeft = mPaddingLeft;
        this.mPaddingTop = mPaddingTop;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // An item with no adapter position gets no offsets at all.
        if (position == -1) return;

        if (position != 0) {
            outRect.set(mPaddingLeft, mPaddingTop, 0, 0);
        }
    }
}
