/*
 * Adds view injection to TagView. The constructor registers the view with its own notifier. The
 * first onFinishInflate inflates the tag layout into the view and notifies, and onViewChanged then
 * looks up nameView. The injected flag stops a second inflate when onFinishInflate is called
 * again.
 */
package app.tags;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.shoestock.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

import app.binding2.ViewChangedListener;

public final class TagViewInflated extends TagView implements HasViews, ViewChangedListener {
    public boolean injected;
    public final OnViewChangedNotifier viewChangedNotifier = new OnViewChangedNotifier();

    public TagViewInflated(Context context) {
        super(context);
        this.injected = false;
        // The static current notifier is swapped in only for the registration and then restored,
        // so this listener is attached to this view's notifier alone.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.viewChangedNotifier);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return this.findViewById(id);
    }

    @Override
    public void onFinishInflate() {
        // TagsAdapter calls this method by hand and the framework may call it too, so the flag
        // keeps the layout from being inflated twice.
        if (!this.injected) {
            this.injected = true;
            LinearLayout.inflate(this.getContext(), R.layout.tag_view, this);
            this.viewChangedNotifier.notifyViewChanged(this);
        }

        super.onFinishInflate();
    }

    @Override
    public void onViewChanged(HasViews view) {
        this.nameView = (TextView)view.internalFindViewById(R.id.tag_name);
    }
}
