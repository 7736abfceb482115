/*
 * Builds the overlay's views from R.layout.view_mini_pdp_overlay and binds container and content
 * through the AndroidAnnotations notifier. The constructor registers this view on its own
 * notifier. onFinishInflate inflates the layout once and then notifies, which calls onViewChanged
 * to look up both views.
 */
package app.pdp;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import com.shoestock.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

import app.binding2.ViewChangedListener;

public final class DorveNiaOverlayInflated extends DorveNiaOverlay
	implements HasViews, ViewChangedListener {

	public final OnViewChangedNotifier viewNotifier = new OnViewChangedNotifier();
	public boolean injected = false;

	public DorveNiaOverlayInflated(Context context, String tag) {
		super(context, tag);

		// Register this view on its own notifier, then restore the previous one
		OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewNotifier);
		OnViewChangedNotifier.registerOnViewChangedListener(this);
		OnViewChangedNotifier.replaceNotifier(previousNotifier);
	}

	@SuppressWarnings("unchecked")
	@Override
	public <T extends View> T internalFindViewById(int id) {
		// The unchecked cast relies on the caller's T matching the real view type; a mismatch
		// fails with ClassCastException where the result is assigned.
		return (T) findViewById(id);
	}

	@Override
	public void onFinishInflate() {
		// The injected flag makes inflation and notification happen only once, even if
		// onFinishInflate runs again.
		if (!injected) {
			injected = true;
			inflate(getContext(), R.layout.view_mini_pdp_overlay, this);
			viewNotifier.notifyViewChanged(this);
		}
		// The superclass call runs after the views are bound, so container and content are already
		// set by then.
		super.onFinishInflate();
	}

	@Override
	public void onViewChanged(HasViews hasViews) {
		container = hasViews.internalFindViewById(R.id.container_mini_pdp_overlay);
		content = hasViews.internalFindViewById(R.id.content_mini_pdp);
	}
}
