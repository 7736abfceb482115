/*
 * Builds the order detail screen. onCreate makes this activity's view-change notifier current and
 * fills in the application, analytics and REST client singletons. It then reads the order id from
 * the intent extras, runs the superclass onCreate and puts the previous notifier back. Setting the
 * layout fires onViewChanged, which looks up the views, attaches the change-payment click handler,
 * creates the presenters, requests the order rules and loads the order. OrderDetailBuilder builds
 * the intent that carries the order id under the key injectExtras_ reads.
 */
package talbetra.com.napps.myorders.orderdetail;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import br.com.talbetra.core.rx.SchedulerStrategies;
import br.com.talbetra.ui.custom.customview.NStyleEditText;

import com.shoestock.R;

import orderdetailui.OrderDetailPresenter;

import orderinfo.OrderInfoPresenter;

import paymentstatus.PaymentStatusDataSource;
import paymentstatus.StatesErrorConsumer;

import paymentstatusui.StatesSchedulerTransformer;

import java.util.HashMap;

import talbetra.com.napps.core.BaseAnalytics_;
import talbetra.com.napps.core.CustomApplication;
import talbetra.com.napps.core.CustomApplication_;
import talbetra.com.napps.model.api.RestClient_;
import talbetra.com.napps.myorders.ChangePaymentActivity_;

import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

import app.binding2.ViewChangedListener;

public final class OrderDetailActivity_ extends OrderDetailActivity implements HasViews, ViewChangedListener {

	/**
	 * Has this activity as its only listener; every setContentView overload below fires it, so
	 * view lookups run only after content has been set.
	 */
	public final OnViewChangedNotifier viewChangedNotifier = new OnViewChangedNotifier();
	public static final int DEFAULT_VALUE2 = 0;

	public OrderDetailActivity_() {
		new HashMap<>();
	}

	@Override
	public void onCreate(final Bundle savedInstanceState) {
		// replaceNotifier returns the notifier that was current, which is restored after
		// super.onCreate; otherwise views created later would register on this activity's
		// notifier.
		OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier);
		// Registers this activity with the notifier that is current during creation
		OnViewChangedNotifier.registerOnViewChangedListener(this);
		app = CustomApplication_.getInstance();
		mAnalytics = BaseAnalytics_.getInstance_(this);
		mApi = RestClient_.getInstance_(this);
		// Extras are injected before the superclass onCreate runs, so orderCode is already set at
		// that point.
		injectExtras_();
		super.onCreate(savedInstanceState);
		OnViewChangedNotifier.replaceNotifier(previousNotifier);
		// Called after the previous notifier is restored, but the override notifies
		// viewChangedNotifier directly, so onViewChanged still runs for this activity.
		setContentView(R.layout.activity_order_detail);
	}

	/**
	 * If the intent has no extras or no "mOrderId" key, orderCode keeps its current value.
	 */
	public final void injectExtras_() {
		Bundle extras_ = getIntent().getExtras();
		if (extras_!= null) {
			if (extras_.containsKey("mOrderId")) {
				this.orderCode = extras_.getString("mOrderId");
			}
		}
	}

	@Override
	public void setContentView(int layoutResID) {
		super.setContentView(layoutResID);
		viewChangedNotifier.notifyViewChanged(this);
	}

	@Override
	public void setContentView(View view, ViewGroup.LayoutParams params) {
		super.setContentView(view, params);
		viewChangedNotifier.notifyViewChanged(this);
	}

	@Override
	public void setContentView(View view) {
		super.setContentView(view);
		viewChangedNotifier.notifyViewChanged(this);
	}

	@Override
	public void setIntent(Intent newIntent) {
		// Re-reads extras so a new intent's order id replaces orderCode. Views and presenters are
		// not rebuilt here.
		super.setIntent(newIntent);
		injectExtras_();
	}

	@Override
	public void onViewChanged(HasViews hasViews) {
		// Lookups are stored without null checks; an id missing from the layout leaves its field
		// null.
		mAppBarLayout = hasViews.internalFindViewById(R.id.app_bar_layout);
		mBottomNavigationStub = hasViews.internalFindViewById(R.id.bottom_navigation_stub);
		mSearchView = hasViews.internalFindViewById(R.id.search_view);
		mSearchViewEditText = hasViews.internalFindViewById(R.id.search_text);
		mSearchClear = hasViews.internalFindViewById(R.id.toolbar_search_clear);
		mSearchMic = hasViews.internalFindViewById(R.id.toolbar_search_mic);
		mCircularReview = hasViews.internalFindViewById(R.id.circular_review);
		mOnBoardingModule = hasViews.internalFindViewById(R.id.onBoardingModule);
		searchBtn = hasViews.internalFindViewById(R.id.search_imageButton);
		statusText = hasViews.internalFindViewById(R.id.order_detail_status);
		subtitleText = hasViews.internalFindViewById(R.id.order_detail_created_at);
		itemsContainer = hasViews.internalFindViewById(R.id.order_detail_items_list);
		summaryView = hasViews.internalFindViewById(R.id.order_detail_summary_module);
		addressModule = hasViews.internalFindViewById(R.id.my_orders_address_module);
		paymentContainer = hasViews.internalFindViewById(R.id.my_orders_payment_module);
		contentLayout = hasViews.internalFindViewById(R.id.order_detail_container);
		refreshLayout = hasViews.internalFindViewById(R.id.order_detail_swipe_refresh);
		scrollView = hasViews.internalFindViewById(R.id.scroll_content);
		errorView = hasViews.internalFindViewById(R.id.voucher_detail_empty_view);
		bottomContainer = hasViews.internalFindViewById(R.id.order_header_info);
		messageView = hasViews.internalFindViewById(R.id.order_detail_separated_shipping_msg);
		dividerView = hasViews.internalFindViewById(R.id.order_detail_separated_shipping_line);
		cancelAllButton = hasViews.internalFindViewById(R.id.order_detail_cancel_all_button);
		emptyView = hasViews.internalFindViewById(R.id.order_detail_empty_text);
		View changePaymentButton = hasViews.internalFindViewById(R.id.change_payment_method_button);
		if (changePaymentButton != null) {
			changePaymentButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					OrderDetailActivity activity = OrderDetailActivity_.this;
					BaseAnalytics_.getInstance_(activity).pushEvent("Pedido", "clique", "alterar_forma_pagamento");
					// Sends the analytics event before checking checkStatusPresenter.view. If that
					// view is null, no screen opens. Otherwise it is cast to OrderDetailActivity
					// and used to start ChangePaymentActivity_ with the presenter's orderPayment
					// and the order code.
					StatesSchedulerTransformer paymentView = activity.checkStatusPresenter.view;
					if (paymentView != null) {
						OrderDetailActivity orderActivity = (OrderDetailActivity) paymentView;
						orderActivity.startActivity(new Intent(orderActivity, ChangePaymentActivity_.class)
								.putExtra("order_payment_extra", orderActivity.presenter.orderPayment)
								.putExtra("order_id_extra", orderActivity.orderCode));
					}
				}
			});
		}
		mSearchText = ((NStyleEditText) mSearchViewEditText);
		init();
		setTitle(getString(R.string.order_title, this.orderCode));
		// All three presenters are recreated every time onViewChanged runs, which is once per
		// setContentView call.
		presenter = new OrderDetailPresenter(mApi, this);
		this.activePresenter = new OrderInfoPresenter(mApi, this);
		checkStatusPresenter = new StatesErrorConsumer(new PaymentStatusDataSource(CustomApplication.getInstance().getRetrofitNew(), new SchedulerStrategies()));
		OrderInfoPresenter rulesPresenter = this.activePresenter;
		String orderId = this.orderCode;
		// Tags the rules request with id 1, then executes the getRules call for the current order.
		rulesPresenter.setRequestId(1);
		rulesPresenter.execute(rulesPresenter.mApi.getServicesLong().getRules(orderId));
		presenter.loadOrder(this.orderCode);
		// refreshLayout is used without a null check, so the layout must contain
		// order_detail_swipe_refresh.
		refreshLayout.setOnRefreshListener(() -> presenter.loadOrder(orderCode));
	}

	@Override
	public <T extends View> T internalFindViewById(int id) {
		// Unchecked cast: asking for the wrong view type fails with ClassCastException at the
		// caller's assignment, not here.
		return(T) findViewById(id);
	}

	public static class OrderDetailBuilder extends org.androidannotations.api.builder.ActivityIntentBuilder<OrderDetailBuilder> {

		public OrderDetailBuilder(Context context) {
			super(context, OrderDetailActivity_.class);
		}

		/**
		 * Stores the id under "mOrderId", the same key injectExtras_ reads.
		 */
		public OrderDetailBuilder withOrderId(String orderId) {
			return super.extra("mOrderId", orderId);
		}

		@Override
		public PostActivityStarter startForResult(int requestCode) {
			// Only an Activity context can deliver a result; with any other context the request
			// code is dropped and a plain start is made.
			if (context instanceof Activity) {
				((Activity) context).startActivityForResult(intent, requestCode, lastOptions);
			} else {
				context.startActivity(intent, lastOptions);
			}
			return new PostActivityStarter(context);
		}

	}

}
