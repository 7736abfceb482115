/*
 * Binds Tag items to tag views in a RecyclerView and removes a tag when its view is clicked. Each
 * new view is inflated at once. Its click handler removes the view's current tag from the
 * adapter's items and from the host layout's tag list, then reports the removal to the host's
 * listener.
 */
package app.tags;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import talbetra.com.napps.core.BaseActivity;
import talbetra.com.napps.core.BaseRecyclerAdapter;
import talbetra.com.napps.model.Tag;

public class TagsAdapter extends BaseRecyclerAdapter {
    public BaseActivity activity;
    public TagsAdapter.TagsHost host;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((TagView)holder.itemView).showTag((Tag)this.mItems.get(position));
    }

    @Override
    public View onCreateItemView(ViewGroup parent, int viewType) {
        TagViewInflated tagView = new TagViewInflated(this.activity);
        // The view is built in code rather than from XML, so inflation is triggered here to set
        // nameView before any bind.
        tagView.onFinishInflate();
        tagView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tag tag = tagView.getCurrentTag();
                // The view's most recently bound tag is looked up, so recycling does not give a
                // wrong index; a tag already gone, at index -1, is ignored.
                int index = TagsAdapter.this.mItems.indexOf(tag);
                if (index >= 0) {
                    TagsAdapter.this.mItems.remove(tag);
                    TagsAdapter.this.notifyItemRemoved(index);
                    TagsAdapter.TagsHost host = TagsAdapter.this.host;
                    if (host != null) {
                        // The host must be a TagsLayout; any other TagsHost throws
                        // ClassCastException here.
                        TagsLayout layout = (TagsLayout) host;
                        layout.tags.remove(tag);
                        TagsLayout.TagChangeListener listener = layout.listener;
                        if (listener != null) {
                            // The filter is the normalized name and the value joined by "=", so
                            // name "size" and value "42" give "size=42".
                            listener.onTagRemoved(tag.getNormalizedName() + "=" + tag.getValue());
                        }
                    }

                }
            }
        });
        return tagView;
    }

    public interface TagsHost {}
}
