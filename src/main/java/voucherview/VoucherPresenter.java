/*
 * Turns the voucher switch into a checkout update. onVoucherSwitched shows loading, then stores
 * the voucher payment in the shared checkout store, or clears it when the switch is off. It then
 * builds an update request from that same store and passes the service call to execute.
 * handleResponse overrides the base presenter: it stores the returned checkout in the store and
 * hands its voucher to the view.
 */
package voucherview;

import java.util.Collections;

import org.koin.java.KoinJavaComponent;

import talbetra.com.napps.core.BasePresenter;
import talbetra.com.napps.model.api.RestClient;
import talbetra.com.napps.model.checkout.CheckoutResponse;
import talbetra.com.napps.model.checkout.CheckoutUpdateRequest;
import talbetra.com.napps.model.checkout.schedule.PaymentCheckout;
import util.StoresSuccessConsumer;

/**
 * Switching the voucher on adds a purchase-voucher payment to the checkout (kept in voucherTemp
 * for the other modules' requests); switching it off drops it. The checkout that comes back shows
 * the voucher's balance.
 */
public class VoucherPresenter extends BasePresenter<CheckoutResponse, VoucherView> {

    public static final String VOUCHER_METHOD = "PURCHASE_VOUCHER";

    public final StoresSuccessConsumer checkoutStore = KoinJavaComponent.get(StoresSuccessConsumer.class);

    public VoucherPresenter(RestClient api, VoucherView view) {
        super(api, view);
    }

    public void onVoucherSwitched(boolean useVoucher) {
        mView.showLoading();
        PaymentCheckout voucher = null;
        if (useVoucher) {
            voucher = new PaymentCheckout();
            voucher.setMethod(VOUCHER_METHOD);
            voucher.setPaymentType(VOUCHER_METHOD);
        }
        // When the switch is off, a null voucher is stored. The call comes before
        // buildUpdateRequest, which is given the same prefs.
        checkoutStore.saveVoucher(voucher, mView.getPrefs());
        CheckoutUpdateRequest request = checkoutStore.buildUpdateRequest(mView.getPrefs());
        // If the store yields no request, an empty one is sent, so the update call goes out either
        // way.
        if (request == null) {
            request = new CheckoutUpdateRequest();
        }
        // Only when the switch is on are the request's payments replaced by a one-element list
        // holding the voucher. When it is off, the request keeps whatever payments the store put
        // in it.
        if (voucher != null) {
            request.setPayments(Collections.singletonList(voucher));
        }
        execute(mApi.getServices().updateCheckout(request));
    }

    @Override
    public void handleResponse(CheckoutResponse result) {
        mView.hideLoading();
        // The response checkout is saved before the voucher is shown, so the store holds the state
        // the view displays.
        checkoutStore.saveCheckout(result, mView.getPrefs());
        mView.showVoucher(result.getVoucher());
    }

    @Override
    public void handleResponseError(CheckoutResponse errorResult) {
        mView.showNetworkError(0);
    }
}
