/*
 * Floating card view that inflates floater_ncard_module into itself once and binds close and wish
 * click handlers. Both constructors register the view on its own notifier and then restore the
 * previous notifier. onFinishInflate inflates the layout and fires the notifier, which calls
 * onViewChanged. A wish click sends one of two analytics events, chosen by preApproved, and then
 * calls onWishClick.
 */
package talbetra.com.napps.ncard;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.shoestock.R;

import talbetra.com.napps.core.BaseAnalytics_;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;


import org.androidannotations.api.view.OnViewChangedListener;

public final class FloaterNCardView_ extends FloaterNCardView implements HasViews, OnViewChangedListener {

	/**
	 * Keeps the layout from being inflated, and the handlers from being bound, a second time if
	 * onFinishInflate is called again.
	 */
	public boolean initialized = false;
	public final OnViewChangedNotifier viewChangedNotifier = new OnViewChangedNotifier();

	public FloaterNCardView_(Context context) {
		super(context);
		// The previous notifier is restored right after registration, so only this view is
		// attached to viewChangedNotifier.
		OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier);
		OnViewChangedNotifier.registerOnViewChangedListener(this);
		OnViewChangedNotifier.replaceNotifier(previousNotifier);
	}

	public FloaterNCardView_(Context context, AttributeSet attrs) {
		super(context, attrs);
		OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier);
		OnViewChangedNotifier.registerOnViewChangedListener(this);
		OnViewChangedNotifier.replaceNotifier(previousNotifier);
	}

	@Override
	public void onFinishInflate() {
		if (!initialized) {
			initialized = true;
			inflate(getContext(), R.layout.floater_ncard_module, this);
			viewChangedNotifier.notifyViewChanged(this);
		}
		// Runs on every call, after the handlers are bound on the first one.
		super.onFinishInflate();
	}

	@Override
	public void onViewChanged(HasViews hasViews) {
		View floaterClose = hasViews.internalFindViewById(R.id.floater_close);
		View floaterWish = hasViews.internalFindViewById(R.id.floater_ncard_wish);
		if (floaterClose != null) {
			floaterClose.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View view) {
					FloaterNCardView_.this.close();
				}
			});
		}
		if (floaterWish != null) {
			floaterWish.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View view) {
					FloaterNCardView_ floaterView = FloaterNCardView_.this;
					Context context = floaterView.getContext();
					// Read at click time, so a change made after binding still picks the event.
					boolean preApproved = floaterView.preApproved;
					if (preApproved) {
						BaseAnalytics_.getInstance_(context)
								.pushEvent("App - NcardPreAprovado", "clique", "banner-faca_seu_ncard");
					} else {
						BaseAnalytics_.getInstance_(context)
								.pushEvent("NcardSurpreendido", "clique", "floater_surpreendido_peca_ja");
					}
					// Called after either event with no null check, so onWishClick must be set
					// before the button can be clicked.
					floaterView.onWishClick.invoke();
				}
			});
		}
	}

	@Override
	public <T extends View> T internalFindViewById(int id) {
		return(T) findViewById(id);
	}

}
