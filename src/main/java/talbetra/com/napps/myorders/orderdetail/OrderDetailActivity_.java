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

import ei.RulesPresenter;

import f5.StatesErrorConsumer;
import f5.StatesService;

import fl.DetailPresenter;
import fl.RefreshListener;

import gl.PaymentCallback;

import java.util.HashMap;

import talbetra.com.napps.core.BaseAnalytics_;
import talbetra.com.napps.core.BasePresenter;
import talbetra.com.napps.core.CustomApplication;
import talbetra.com.napps.core.CustomApplication_;
import talbetra.com.napps.model.api.RestClient_;
import talbetra.com.napps.myorders.ChangePaymentActivity_;

import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

import up.CartItemCallbacks;

/**
 * Activity that fills OrderDetailActivity's services, the order id extra and its views, and starts
 * loading once the layout is set.
 */
public final class OrderDetailActivity_ extends OrderDetailActivity implements HasViews, CartItemCallbacks {

	public final OnViewChangedNotifier viewChangedNotifier = new OnViewChangedNotifier();
	public static final int DEFAULT_VALUE2 = 0;

	public OrderDetailActivity_() {
		new HashMap<>();
	}

	@Override
	public void onCreate(final Bundle savedInstanceState) {
		// Swapping the static current notifier makes the registration below attach this activity
		// to its own notifier; restoring it afterwards leaves any outer notifier as it was.
		OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier);
		// Registers this activity with the notifier that is current during creation
		OnViewChangedNotifier.registerOnViewChangedListener(this);
		app = CustomApplication_.getInstance();
		mAnalytics = BaseAnalytics_.getInstance_(this);
		mApi = RestClient_.getInstance_(this);
		// Services and orderCode are set before super.onCreate so the superclass already sees
		// them.
		injectExtras_();
		super.onCreate(savedInstanceState);
		OnViewChangedNotifier.replaceNotifier(previousNotifier);
		// Runs after the restore; setContentView fires onViewChanged, which binds the views and
		// sends the requests.
		setContentView(R.layout.activity_order_detail);
	}

	/**
	 * Leaves orderCode unchanged when there are no extras or no "mOrderId" key.
	 */
	public final void injectExtras_() {
		Bundle extras_ = getIntent().getExtras();
		if (extras_!= null) {
			if (extras_.containsKey("mOrderId")) {
				this.orderCode = extras_.getString("mOrderId");
			}
		}
	}

	/**
	 * Every setContentView overload notifies, so each call reruns onViewChanged, recreating the
	 * presenters and repeating the requests.
	 */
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
		super.setIntent(newIntent);
		injectExtras_();
	}

	@Override
	public void onViewChanged(HasViews hasViews) {
		mAppBarLayout = hasViews.internalFindViewById(R.id.app_bar_layout);
		mBottomNavigationStub = hasViews.internalFindViewById(R.id.bottom_navigation_stub);
		mSearchView = hasViews.internalFindViewById(R.id.search_view);
		mSearchViewEditText = hasViews.internalFindViewById(R.id.search_text);
		mSearchClear = hasViews.internalFindViewById(R.id.toolbar_search_clear);
		mSearchMic = hasViews.internalFindViewById(R.id.toolbar_search_mic);
		mCircularReview = hasViews.internalFindViewById(R.id.circular_review);
		mOnBoardingModule = hasViews.internalFindViewById(R.id.onBoardingModule);
		searchBtn = hasViews.internalFindViewById(R.id.search_imageButton);
		orderStatusText = hasViews.internalFindViewById(R.id.order_detail_status);
		createdAtText = hasViews.internalFindViewById(R.id.order_detail_created_at);
		itemsList = hasViews.internalFindViewById(R.id.order_detail_items_list);
		summaryModule = hasViews.internalFindViewById(R.id.order_detail_summary_module);
		addressModule = hasViews.internalFindViewById(R.id.my_orders_address_module);
		paymentModule = hasViews.internalFindViewById(R.id.my_orders_payment_module);
		containerLayout = hasViews.internalFindViewById(R.id.order_detail_container);
		swipeRefreshLayout = hasViews.internalFindViewById(R.id.order_detail_swipe_refresh);
		contentScrollView = hasViews.internalFindViewById(R.id.scroll_content);
		emptyView2 = hasViews.internalFindViewById(R.id.voucher_detail_empty_view);
		headerInfoLayout = hasViews.internalFindViewById(R.id.order_header_info);
		separatedShippingMsg = hasViews.internalFindViewById(R.id.order_detail_separated_shipping_msg);
		separatedShippingLine = hasViews.internalFindViewById(R.id.order_detail_separated_shipping_line);
		changePaymentButton = hasViews.internalFindViewById(R.id.change_payment_method_button);
		lastPaymentChangedText = hasViews.internalFindViewById(R.id.order_last_payment_changed_textView);
		if (changePaymentButton != null) {
			changePaymentButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					OrderDetailActivity activity = OrderDetailActivity_.this;
					BaseAnalytics_.getInstance_(activity).pushEvent("Pedido", "clique", "alterar_forma_pagamento");
					// The payment screen opens only while the payment presenter has a view
					// attached, and that view is cast to OrderDetailActivity, so it must be one.
					PaymentCallback paymentView = (PaymentCallback) activity.paymentPresenter.view;
					if (paymentView != null) {
						OrderDetailActivity orderActivity = (OrderDetailActivity) paymentView;
						orderActivity.startActivity(new Intent(orderActivity, ChangePaymentActivity_.class)
								.putExtra("order_payment_extra", orderActivity.detailPresenter.orderPayment)
								.putExtra("order_id_extra", orderActivity.orderCode));
					}
				}
			});
		}
		mSearchText = ((NStyleEditText) mSearchViewEditText);
		init();
		// The title uses orderCode, so the extras must be injected before the views change.
		setTitle(getString(R.string.order_title, this.orderCode));
		detailPresenter = new DetailPresenter(mApi, this);
		this.rulesPresenter = new RulesPresenter(mApi, this);
		paymentPresenter = new StatesErrorConsumer(new StatesService(CustomApplication.getInstance().getRetrofitNew(), new SchedulerStrategies()));
		BasePresenter rulesPresenter = this.rulesPresenter;
		String orderId = this.orderCode;
		// The request id is set before execute so the rules response carries id 1.
		rulesPresenter.setRequestId(1);
		rulesPresenter.execute(rulesPresenter.mApi.getServicesLong().getRules(orderId));
		detailPresenter.loadOrder(this.orderCode);
		binder.getValue().bind(bindTarget.getValue());
		// swipeRefreshLayout is used without a null check, so the layout must contain
		// order_detail_swipe_refresh.
		swipeRefreshLayout.setOnRefreshListener(new RefreshListener(this));
	}

	/**
	 * Unchecked cast: the caller's target type must match the found view or a ClassCastException
	 * is thrown at the assignment; a missing id gives null.
	 */
	@Override
	public <T extends View> T internalFindViewById(int id) {
		return(T) findViewById(id);
	}

	public static class OrderDetailBuilder extends org.androidannotations.api.builder.ActivityIntentBuilder<OrderDetailBuilder> {

		public OrderDetailBuilder(Context context) {
			super(context, OrderDetailActivity_.class);
		}

		/**
		 * Same "mOrderId" key that injectExtras_ reads.
		 */
		public OrderDetailBuilder withOrderId(String orderId) {
			return super.extra("mOrderId", orderId);
		}

		@Override
		public PostActivityStarter startForResult(int requestCode) {
			// Only an Activity can receive a result, so other contexts start without the request
			// code.
			if (context instanceof Activity) {
				((Activity) context).startActivityForResult(intent, requestCode, lastOptions);
			} else {
				context.startActivity(intent, lastOptions);
			}
			return new PostActivityStarter(context);
		}

	}

}
