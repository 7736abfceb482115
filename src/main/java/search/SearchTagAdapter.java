/*
 * Recycler adapter that shows each item as a tag view and removes a tag from its list when that
 * view is tapped, then tells the remove listener, if any. The activity field must be set before
 * views are built, and every item must be a PreferenceTag.
 */
package search;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import talbetra.com.napps.core.BaseActivity;
import talbetra.com.napps.core.BaseRecyclerAdapter;

public class SearchTagAdapter extends BaseRecyclerAdapter {

    public BaseActivity activity;

    public OnTagRemovedListener removeListener;

    public interface OnTagRemovedListener<T extends PreferenceTag> {
        public void onTagRemoved(T tag);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SearchTagView tagView = (SearchTagView) holder.itemView;

        Object item = mItems.get(position);
        tagView.bind(item, position);
    }

    @Override
    public View onCreateItemView(ViewGroup parent, int viewType) {
        SearchTagItemView tagView = new SearchTagItemView(activity);
        // Called by hand so the layout is inflated and the name view is found before the first
        // bind.
        tagView.onFinishInflate();

        tagView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PreferenceTag currentTag = tagView.getCurrentTag();
                int index = mItems.indexOf(currentTag);

                // For example, tapping B in [A, B, C] gives index 1, leaves [A, C] and notifies
                // removal at 1. A tag not in the list gives -1 and is not removed, but the
                // listener is still told.
                if (index >= 0) {
                    mItems.remove(currentTag);
                    notifyItemRemoved(index);
                }

                if (removeListener != null) {
                    removeListener.onTagRemoved(tagView.getCurrentTag());
                }
            }
        });
        return tagView;
    }
}
