/*
 * Layout holding the tag recycler and an empty view that passes each tag removal from its adapter
 * on to an outer listener. setListener needs the adapter set first, because it registers this
 * container on the adapter.
 */
package search;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

public class SearchTagContainer extends RelativeLayout implements SearchTagAdapter.OnTagRemovedListener {

    public RecyclerView recycler;
    public ViewGroup emptyView;
    public SearchTagAdapter adapter;

    public SearchTagAdapter.OnTagRemovedListener listener;

    public SearchTagContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onTagRemoved(PreferenceTag tag) {
        // The adapter removes the item before calling here, so this check sees the new count.
        if (isEmpty()) {
            emptyView.setVisibility(GONE);
        }

        if (listener != null) {
            listener.onTagRemoved(tag);
        }
    }

    public boolean isEmpty() {
        return adapter.getItemCount() < 1;
    }

    public void setListener(SearchTagAdapter.OnTagRemovedListener listener) {
        this.listener = listener;
        adapter.removeListener = this;
    }
}
