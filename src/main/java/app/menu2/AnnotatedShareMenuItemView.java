/*
 * Wires ShareMenuItemView to its layout. The constructor registers this view on its own notifier
 * while that notifier is briefly current. onFinishInflate inflates the share layout once and
 * notifies, and onViewChanged then binds shareImageView, which setStyle needs.
 */
package app.menu2;

import android.content.Context;
import android.view.View;

import br.com.talbetra.ui.custom.customview.NStyleImageView;

import com.shoestock.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

import app.binding2.ViewChangedListener;

public final class AnnotatedShareMenuItemView extends ShareMenuItemView
        implements HasViews, ViewChangedListener {

    public boolean inflated = false;
    public final OnViewChangedNotifier viewChangedNotifier
            = new OnViewChangedNotifier();

    public AnnotatedShareMenuItemView(Context context) {
        super(context);
        // Swapping the notifier in and then restoring the previous one confines the listener
        // registration to this view's notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public void onFinishInflate() {
        // The flag stops a second inflation if onFinishInflate runs again.
        if (!inflated) {
            inflated = true;
            inflate(getContext(), R.layout.view_shared_menu_item, this);
            viewChangedNotifier.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        shareImageView = (NStyleImageView) hasViews.internalFindViewById(R.id.share_menu_image_view);
    }
}
