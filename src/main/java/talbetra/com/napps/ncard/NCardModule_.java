/*
 * NCard module view. init_ registers the view on its own notifier and loads two style strings.
 * onFinishInflate inflates module_ncard into the view once and fires the notifier. onViewChanged
 * then stores the card container and creates the presenter. build serves instances created in
 * code.
 */
package talbetra.com.napps.ncard;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.shoestock.R;

import g1.NCardPresenter;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

import sl.BaseNCardView;

import org.androidannotations.api.view.OnViewChangedListener;

public final class NCardModule_ extends BaseNCardView implements HasViews, OnViewChangedListener {

	public boolean initialized = false;
	public final OnViewChangedNotifier viewChangedNotifier = new OnViewChangedNotifier();

	public NCardModule_(Context context) {
		super(context);
		init_();
	}

	public NCardModule_(Context context, AttributeSet attrs) {
		super(context, attrs);
		init_();
	}

	public final void init_() {
		OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier);
		Resources resources_ = getContext().getResources();
		OnViewChangedNotifier.registerOnViewChangedListener(this);
		// Loaded during construction, so both styles are set before onViewChanged creates the
		// presenter.
		priceStyle = resources_.getString(R.string.style_ncard_price);
		installmentsStyle = resources_.getString(R.string.style_ncard_installments);
		OnViewChangedNotifier.replaceNotifier(previousNotifier);
	}

	@Override
	public void onFinishInflate() {
		// Guards against inflating module_ncard twice, which would also create a second presenter.
		if (!initialized) {
			initialized = true;
			inflate(getContext(), R.layout.module_ncard, this);
			viewChangedNotifier.notifyViewChanged(this);
		}
		super.onFinishInflate();
	}

	/**
	 * A view created in code gets no onFinishInflate from an inflater, so build calls it to
	 * inflate the layout and bind the presenter.
	 */
	public static BaseNCardView build(Context context) {
		NCardModule_ instance = new NCardModule_(context);
		instance.onFinishInflate();
		return instance;
	}

	@Override
	public void onViewChanged(HasViews hasViews) {
		LinearLayout rootContainer = hasViews.internalFindViewById(R.id.container_ncard_root);
		container = hasViews.internalFindViewById(R.id.container_ncard);
		// Created after container is looked up, so container is already assigned when the
		// presenter is built.
		presenter = new NCardPresenter(this);
	}

	@Override
	public <T extends View> T internalFindViewById(int id) {
		return(T) findViewById(id);
	}

}
