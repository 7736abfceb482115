/*
 * Tag row that stores the bound item, which must be a PreferenceTag, so click handlers can read
 * it, and shows its label in the name view, which a subclass must set before any bind.
 */
package search;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import talbetra.com.napps.core.ViewWrapper;

public class SearchTagView extends LinearLayout implements ViewWrapper.Binder {
    public PreferenceTag currentTag;
    public TextView name;

    public SearchTagView(Context context) {
        super(context);
    }

    @Override
    public void bind(Object o, int position) {
        currentTag = (PreferenceTag) o;

        name.setText(currentTag.getLabel());
    }

    public PreferenceTag getCurrentTag() {
        return currentTag;
    }
}
