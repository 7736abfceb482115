/*
 * Holds the tag list and removal listener that TagsAdapter updates when a tag is clicked, acting
 * as the adapter's host.
 */
package app.tags;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import talbetra.com.napps.model.Tag;

public class TagsLayout extends RelativeLayout implements TagsAdapter.TagsHost {
    public RecyclerView tagsRecycler;
    public TagsAdapter adapter;
    public TagChangeListener listener;
    public List<Tag> tags;

    public TagsLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Starts empty, and getCurrentTagsSize reflects removals made through the adapter.
        this.tags = new ArrayList<>();
    }

    public int getCurrentTagsSize() {
        return this.tags.size();
    }

    public void setListener(TagChangeListener listener) {
        this.listener = listener;
    }

    public interface TagChangeListener {
        /**
         * Receives the removed tag as its name and value joined by "=".
         */
        void onTagRemoved(String removedFilter);
    }
}
