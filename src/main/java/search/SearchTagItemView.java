/*
 * Tag row view that inflates its own layout and finds its name view through AndroidAnnotations'
 * view-change notifier. The constructor registers the view on its own notifier. The first
 * onFinishInflate call inflates the layout and fires that notifier, which sets the name field
 * through onViewChanged.
 */
package search;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.shoestock.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

import app.binding2.ViewChangedListener;

public final class SearchTagItemView extends SearchTagView implements HasViews, ViewChangedListener {

    public boolean alreadyInflated_ = false;
    public final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public SearchTagItemView(Context context) {
        super(context);
        init();
    }

    private void init() {
        // The static current notifier is swapped in only while this view registers, then restored,
        // so views built later keep their own notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }

    @Override
    public void onFinishInflate() {
        // The flag makes the layout inflate only once. For example, the adapter's manual call
        // inflates and sets the name field, and a later call only runs the superclass method.
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.search_tag_item_view, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        name = hasViews.internalFindViewById(R.id.search_tag_name);
    }
}
