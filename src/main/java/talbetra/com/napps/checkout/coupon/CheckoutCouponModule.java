/*
 * A checkout view that lets the user type a coupon code, sends it with the current checkout update
 * request, and shows the outcome. The constructor inflates the layout, wires the input and apply
 * button, and builds a StoresMapper presenter that is given this module as its view, so the
 * CheckoutCouponView overrides below are the callbacks it can use. Discount rows are kept in
 * discountViews by the caller's key, so a repeated key updates its row in place. onCheckoutUpdated
 * depends on setHost having been called first: it pushes the new checkout into the host's payment,
 * delivery, items and summary modules.
 */
package talbetra.com.napps.checkout.coupon;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AlertDialog;

import br.com.talbetra.core.extensions.ContextExtensionsKt;
import br.com.talbetra.ui.custom.customview.NStyleEditText;
import br.com.talbetra.ui.custom.customview.NStyleTextView;
import br.com.talbetra.ui.custom.utils.NStyleUtils;
import br.com.talbetra.ui.notification.NSNotification;
import br.com.talbetra.uicomponents.progressbutton.ProgressButton;
import br.com.talbetra.uicomponents.text.TextUtils;

import rf.BaseCheckoutActivity;
import rf.CheckoutHost;

import com.google.gson.Gson;
import com.shoestock.R;

import couponpresenter.CheckoutCouponView;
import couponpresenter.StatesSchedulerTransformer;
import couponpresenter.StoresMapper;

import org.koin.core.component.KoinComponent;

import app.koin4.KoinHolder;

import discount.StoresSchedulerTransformer;

import util.StoresSuccessConsumer;

import org.koin.java.KoinJavaComponent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

import kotlin.Lazy;

import talbetra.com.napps.checkout.payment.PaymentModuleView;
import talbetra.com.napps.core.BaseAnalytics_;
import talbetra.com.napps.model.api.RestClient;
import talbetra.com.napps.model.checkout.CheckoutResponse;
import talbetra.com.napps.model.checkout.CheckoutUpdateRequest;
import talbetra.com.napps.model.checkout.Coupon;
import talbetra.com.napps.model.checkout.SelectedPaymentItem;
import talbetra.com.napps.model.checkout.TempPayment;
import talbetra.com.napps.model.checkout.TempPaymentKt;
import talbetra.com.napps.model.checkout.schedule.PaymentCheckout;
import talbetra.com.napps.model.checkout.schedule.PaymentMethodTemp;
import br.com.talbetra.model.config.StoreConfig;
import talbetra.com.napps.model.database.Prefs_;

import org.koin.core.Koin;
import org.koin.core.scope.Scope;


public class CheckoutCouponModule extends RelativeLayout implements CheckoutCouponView, KoinComponent {

    public static final int RETRY_REQUEST_CODE = 0;

    public NStyleTextView titleView;
    public NStyleEditText couponInput;
    public ProgressButton applyButton;
    public LinearLayout discountList;

    /**
     * Maps a discount key to its row inside discountList; addDiscount and removeDiscount change
     * the map and discountList's children together, keeping them in step.
     */
    public HashMap<String, StoresSchedulerTransformer> discountViews = new HashMap<>();
    public StoresMapper presenter;

    /**
     * These values are read from couponInput's padding in the constructor, before any focus
     * listener runs. inputMinWidthPx holds 60 dp converted for the screen density.
     */
    public int inputPaddingLeft;
    public int inputPaddingTop;
    public int inputMinWidthPx;
    public int inputPaddingBottom;
    public CheckoutHost host;

    public CheckoutCouponModule(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflated with attachToRoot false and then added explicitly, so the layout root becomes
        // the single child added here.
        View view = LayoutInflater.from(context).inflate(R.layout.module_checkout_coupon, this, false);
        addView(view);
        titleView = (NStyleTextView) view.findViewById(R.id.module_coupon_title);
        couponInput = (NStyleEditText) view.findViewById(R.id.module_coupon_value);
        applyButton = (ProgressButton) view.findViewById(R.id.checkout_coupon_apply);
        discountList = (LinearLayout) view.findViewById(R.id.discount_list);

        applyButton.setOnClickListener(v -> applyCoupon());
        applyButton.setText(R.string.checkout_coupon_apply);

        applyButton.setStyleText(getContext().getString(R.string.style_apply));

        inputPaddingLeft = couponInput.getPaddingLeft();
        inputPaddingTop = couponInput.getPaddingTop();
        inputMinWidthPx = NStyleUtils.convertDpToPixel(getResources().getDisplayMetrics().density, "60");
        inputPaddingBottom = couponInput.getPaddingBottom();

        couponInput.setOnFocusChangeListener(new StatesSchedulerTransformer(this));
        // AllCaps upper-cases typed and pasted characters, so codes reach applyCoupon in upper
        // case.
        couponInput.setFilters(new InputFilter[]{new InputFilter.AllCaps()});

        // The Lazy fields declared at the end of the class are already set here, because field
        // initializers run before the constructor body once super returns; each getValue resolves
        // its object now.
        presenter = new StoresMapper(restClientLazy.getValue(), this, gsonLazy.getValue(), checkoutHelperLazy.getValue());
    }

    @Override
    public void saveCouponTemp(Coupon couponTemp) {
        StoresSuccessConsumer checkoutHelper = checkoutHelperLazy.getValue();
        Prefs_ prefs = prefsLazy.getValue();
        if (prefs != null) {
            prefs.couponTemp().put(checkoutHelper.gson.toJson(couponTemp));
        }
    }

    @Override
    public void onCouponApplied(String message) {
        NSNotification.builder(getContext())
                .success(message, getContext().getString(R.string.style_notification_success))
                .icon(2131230932)
                .duration(2000)
                .show();

        applyButton.stopProgress();

        couponInput.setText("");
        clearCouponFocus();
    }

    @Override
    public void removeDiscount(String key) {
        StoresSchedulerTransformer couponResume = discountViews.get(key);

        // An unknown key is ignored.
        if (couponResume != null) {
            discountList.removeView(couponResume);
            discountViews.remove(key);
        }
    }

    @Override
    public void addDiscount(String name, String discount, String key) {
        // An existing key keeps its row and only has its two texts replaced. A new key builds a
        // row, binds it with false as the third argument and appends it, so rows appear in the
        // order their keys were first seen.
        if (discountViews.get(key) != null) {
            StoresSchedulerTransformer discountResume = discountViews.get(key);
            discountResume.nameText.setText(name);
            discountResume.discountText.setText(discount);
        } else {
            StoresSchedulerTransformer couponResume = StoresSchedulerTransformer.build(getContext());
            couponResume.bind(name, discount, false);
            discountViews.put(key, couponResume);

            discountList.addView(couponResume);
        }
    }

    @Override
    public void onCheckoutUpdated(CheckoutResponse checkoutResponse, boolean resetPayment) {
        // The response is saved, and saved payments are cleared when resetPayment is true, before
        // the temporary payment method is read back from prefs.
        checkoutHelperLazy.getValue().saveCheckout(checkoutResponse, prefsLazy.getValue());
        if(resetPayment) {
            StoresSuccessConsumer.resetPayments(prefsLazy.getValue());
        }
        // The host given to setHost must be a BaseCheckoutActivity. A null host fails on the next line.
        BaseCheckoutActivity checkoutHost = (BaseCheckoutActivity) host;
        PaymentMethodTemp paymentMethodTemp = checkoutHelperLazy.getValue().getPaymentMethodTemp(prefsLazy.getValue());
        if (paymentMethodTemp != null) {
            // the installment chosen before the update no longer applies
            paymentMethodTemp.setInstallment(null);
            checkoutHelperLazy.getValue().savePaymentMethodTemp(paymentMethodTemp, prefsLazy.getValue());
        }
        // The temp card is derived twice from the same response: once here for the payment list
        // and once more for the selected payment below.
        TempPayment tempCard = TempPaymentKt.filterToTempCard(checkoutResponse);
        checkoutHost.paymentModule.bindPayments(checkoutResponse.getPayments(), checkoutResponse.getSavedCards(), tempCard,
                checkoutHost, checkoutHost.getPaymentController().resolvePaymentOptions(checkoutResponse));
        checkoutHost.getPaymentController().refresh(checkoutResponse, false);
        PaymentModuleView paymentModule = checkoutHost.paymentModule;
        SelectedPaymentItem selectedPaymentItem = checkoutResponse.getSelectedPaymentItem();
        paymentModule.bindPayment(selectedPaymentItem, true, TempPaymentKt.filterToTempCard(checkoutResponse),
                checkoutHost.getPaymentController().resolvePaymentOptions(checkoutResponse));
        checkoutHost.deliveryModule.bindFreights(checkoutResponse.getSellerFreightItems(), checkoutHost);
        checkoutHost.itemsModule.bind(checkoutResponse, checkoutHost);
        // The payment module is hidden only after it has been rebound, so its contents already
        // match the new checkout.
        if (resetPayment) {
            checkoutHost.paymentModule.setVisibility(View.GONE);
        }
        // Posted to this thread's looper and run 500 ms later, after the summary update and
        // onCheckoutUpdated below have already run.
        new Handler().postDelayed(() -> checkoutHost.updateCheckout(checkoutResponse), 500L);
        checkoutHost.orderSummary.update(checkoutResponse);
        checkoutHost.onCheckoutUpdated();
    }

    @Override
    public void onCouponError(String errorMessage) {
        NSNotification.builder(getContext())
                .error(errorMessage, getContext().getString(R.string.style_notification_error))
                .icon(2131230932)
                .show();

        titleView.clearFocus();

        couponInput.requestFocus();

        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(couponInput, InputMethodManager.SHOW_IMPLICIT);
    }

    /**
     * Builds the update request from the saved checkout, or an empty request when the helper
     * returns null. It then sets the coupon and any gift or voucher payment and hands the API call
     * to the presenter. A null or empty code sends nothing.
     */
    public final void applyCoupon() {
        StoresMapper presenter = this.presenter;
        String couponCode = couponInput.getText().toString();
        if (!TextUtils.isNullOrEmpty(couponCode)) {
            presenter.mView.showLoading();
            CheckoutUpdateRequest request = presenter.checkoutHelper.buildUpdateRequest(presenter.mView.getPrefs());
            if (request == null) {
                request = new CheckoutUpdateRequest();
            }
            request.setCoupon(new Coupon(couponCode));
            PaymentCheckout gift = presenter.mView.getGift();
            if (gift != null) {
                // A new one-item list holding only the gift is set as the request's payments.
                ArrayList<PaymentCheckout> payments = new ArrayList<>();
                payments.add(gift);
                request.setPayments(payments);
            }
            // a voucher replaces any gift payment set above
            PaymentCheckout voucher = presenter.mView.getVoucher();
            if (voucher != null) {
                request.setPayments(Collections.singletonList(voucher));
            }
            presenter.execute(presenter.mApi.getServices().updateCheckout(request));
        }
        // Logged on every tap, including taps with an empty code that send no request.
        BaseAnalytics_.getInstance_(getContext()).sendTap("Checkout", "Aplicar");
    }

    /**
     * Does nothing when the input is not focused; otherwise focus passes to the title view and the
     * keyboard is hidden.
     */
    public void clearCouponFocus() {
        if (couponInput.hasFocus()) {
            couponInput.clearFocus();
            titleView.requestFocus();
            ContextExtensionsKt.hideKeyboard(getContext(), couponInput);
        }
    }

    /**
     * Only stored here; onCheckoutUpdated is the shown reader of host.
     */
    public void setHost(CheckoutHost host) {
        this.host = host;
    }

    @Override
    public void showLoading() {
        ContextExtensionsKt.hideKeyboard(getContext(), couponInput);
        applyButton.startProgress();
    }

    @Override
    public void hideLoading() {
        applyButton.stopProgress();
    }

    @Override
    public void showNetworkError(int requestCode) {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(getContext(), R.style.DialogTheme);
        alertDialog.setTitle(R.string.ops_title);
        alertDialog.setMessage(R.string.network_error);
        alertDialog.setCancelable(false);
        alertDialog.setPositiveButton(R.string.try_again, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                applyCoupon();
            }
        });
        alertDialog.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                applyButton.stopProgress();
            }
        });
        alertDialog.show();
    }

    /**
     * Returns the root scope of the container that getKoin supplies, not a scope tied to this
     * view.
     */
    public Scope currentScope() {
        return getKoin().getScopeRegistry().getRootScope();
    }

    @Override
    public PaymentCheckout getGift() {
        return checkoutHelperLazy.getValue().getGift(prefsLazy.getValue());
    }

    @Override
    public PaymentCheckout getVoucher() {
        return checkoutHelperLazy.getValue().getVoucher(prefsLazy.getValue());
    }

    @Override
    public Prefs_ getPrefs() {
        return prefsLazy.getValue();
    }

    @Override
    public StoreConfig getStoreConfig() {
        return null;
    }

    /**
     * Overrides KoinComponent's default, so getKoin and currentScope use the container held by
     * KoinHolder.
     */
    @Override
    public Koin getKoin() {
        return KoinHolder.INSTANCE.getKoin();
    }

    /**
     * Injected through KoinJavaComponent, which resolves from Koin's global context rather than
     * through getKoin above; each is resolved on its first getValue.
     */
    public final Lazy<RestClient> restClientLazy = KoinJavaComponent.inject(RestClient.class);
    public final Lazy<Gson> gsonLazy = KoinJavaComponent.inject(Gson.class);
    public final Lazy<Prefs_> prefsLazy = KoinJavaComponent.inject(Prefs_.class);
    public final Lazy<StoresSuccessConsumer> checkoutHelperLazy = KoinJavaComponent.inject(StoresSuccessConsumer.class);
}
