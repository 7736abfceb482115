/*
 * Inflates the filter header layout into this view the first time inflation finishes. It then
 * binds the refine image, the refine quantity text, two mode buttons and their toggle group into
 * fields inherited from the parent class. The constructor registers this view with its own
 * notifier, and onFinishInflate fires that notifier, which calls onViewChanged.
 */
package talbetra.com.napps.filter;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import br.com.talbetra.ui.custom.customview.NStyleImageView;
import br.com.talbetra.ui.custom.customview.NStyleTextView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.shoestock.R;

import app.listing.toggle.ViewModeToggleLayout;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

import app.binding2.ViewChangedListener;

public final class FilterHeaderView_ extends ViewModeToggleLayout
	implements HasViews, ViewChangedListener
{

	public boolean alreadyInflated_ = false;

	public final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

	/**
	 * Registers this view with its own notifier, so that onViewChanged
	 * runs once the layout has been inflated.
	 */
	public FilterHeaderView_(Context context, AttributeSet attrs) {
		super(context, attrs);
		// The global notifier is swapped in and then restored, so the registration lands only on
		// this instance's notifier and leaves any outer notifier untouched.
		OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
		OnViewChangedNotifier.registerOnViewChangedListener(this);
		OnViewChangedNotifier.replaceNotifier(previousNotifier);
	}

	@Override
	public <T extends View> T internalFindViewById(int id) {
		return findViewById(id);
	}

	@Override
	public void onFinishInflate() {
		// The flag makes a repeated onFinishInflate skip inflation, so children are never added
		// twice.
		if (!alreadyInflated_) {
			alreadyInflated_ = true;
			inflate(getContext(), R.layout.view_filter_button, this);
			// The bound fields stay null until this call reaches onViewChanged.
			onViewChangedNotifier_.notifyViewChanged(this);
		}
		super.onFinishInflate();
	}

	@Override
	public void onViewChanged(HasViews hasViews) {
		mRefineImage = ((NStyleImageView) hasViews
			.internalFindViewById(R.id.filter_refine_image));
		mRefineQuantity = ((NStyleTextView) hasViews
			.internalFindViewById(R.id.filter_refine_quantity));
		gridBtn = ((MaterialButton) hasViews
			.internalFindViewById(R.id.grid_btn));
		listBtn = ((MaterialButton) hasViews
			.internalFindViewById(R.id.list_btn));
		toggleButtonGroup = ((MaterialButtonToggleGroup) hasViews
			.internalFindViewById(R.id.toggle_button_group));
	}

}
