/*
 * Builds one installment row. The constructor registers the view on its own notifier.
 * onFinishInflate inflates the row layout into this RelativeLayout and then notifies, which runs
 * onViewChanged to bind titleText and paymentPromoView from the inflated children. Code that
 * creates the view directly must call onFinishInflate itself before using those fields, because
 * they stay null until then.
 */
package app.installments;

import android.content.Context;
import android.view.View;

import app.binding2.ViewChangedListener;

import br.com.talbetra.feature_payment_promo.presentation.PaymentPromoDiscountView;
import br.com.talbetra.ui.custom.customview.NStyleTextView;

import com.shoestock.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class InstallmentView extends InstallmentViewBase implements HasViews, ViewChangedListener {
	/**
	 * Lets inflation happen at most once, so a manual call followed by another onFinishInflate
	 * does not add the layout twice.
	 */
	public boolean viewInflated = false;

	public final OnViewChangedNotifier viewChangedNotifier = new OnViewChangedNotifier();

	public InstallmentView(final Context context) {
		super(context);
		// The current notifier is swapped out only for the registration and put back right after,
		// so this view's listener lands on its own notifier.
		final OnViewChangedNotifier _onViewChangedNotifier_ = OnViewChangedNotifier.replaceNotifier(this.viewChangedNotifier);
		OnViewChangedNotifier.registerOnViewChangedListener(this);
		OnViewChangedNotifier.replaceNotifier(_onViewChangedNotifier_);
	}

	@Override
	@SuppressWarnings("unchecked")
	public final <T extends View> T internalFindViewById(final int _id_) {
		return (T) this.findViewById(_id_);
	}

	@Override
	public final void onFinishInflate() {
		if (!this.viewInflated) {
			this.viewInflated = true;
			inflate(this.getContext(), R.layout.view_installment_view, this);
			this.viewChangedNotifier.notifyViewChanged(this);
		}

		super.onFinishInflate();
	}

	@Override
	public final void onViewChanged(final HasViews hasViews) {
		this.titleText = (NStyleTextView) hasViews.internalFindViewById(R.id.view_installments_title);
		this.paymentPromoView = (PaymentPromoDiscountView) hasViews.internalFindViewById(R.id.installments_payment_promo_view);
	}
}
