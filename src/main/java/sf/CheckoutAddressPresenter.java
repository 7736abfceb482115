/*
 * Sends the chosen delivery address to the checkout API. submitAddress builds the request, and
 * BasePresenter's execute hands the reply to handleResponse or handleResponseError. On success the
 * new checkout is stored in prefs through StoresSuccessConsumer before the view shows it.
 */
package sf;

import java.util.ArrayList;
import java.util.List;

import talbetra.com.napps.core.BasePresenter;
import talbetra.com.napps.model.api.RestClient;
import talbetra.com.napps.model.checkout.Address;
import talbetra.com.napps.model.checkout.CheckoutResponse;
import talbetra.com.napps.model.checkout.CheckoutUpdateRequest;
import talbetra.com.napps.model.checkout.schedule.PaymentCheckout;
import ue.CheckoutAddressView;
import util.StoresSuccessConsumer;

/**
 * Sends the chosen delivery address to the checkout, with the gift card or voucher payment kept
 * in prefs, and hands the updated checkout back to the address card.
 */
public class CheckoutAddressPresenter extends BasePresenter<CheckoutResponse, CheckoutAddressView> {

    public final StoresSuccessConsumer checkoutStore;

    public CheckoutAddressPresenter(RestClient api, CheckoutAddressView view, StoresSuccessConsumer checkoutStore) {
        super(api, view);
        this.checkoutStore = checkoutStore;
    }

    public void submitAddress(Address address) {
        // A null address sends nothing and shows no loading.
        if (address == null) {
            return;
        }
        mView.showLoading();
        CheckoutUpdateRequest request = new CheckoutUpdateRequest();
        request.setAddressId(address.getId());
        // The gift card goes first, then the voucher. With neither, payments stays unset and the
        // request carries only the address id.
        List<PaymentCheckout> payments = new ArrayList<>();
        PaymentCheckout gift = mView.getGift();
        if (gift != null) {
            payments.add(gift);
        }
        PaymentCheckout voucher = mView.getVoucher();
        if (voucher != null) {
            payments.add(voucher);
        }
        if (!payments.isEmpty()) {
            request.setPayments(payments);
        }
        execute(mApi.getServices().updateCheckout(request));
    }

    @Override
    public void handleResponse(CheckoutResponse result) {
        mView.hideLoading();
        // Saving before showing means anything that reads the checkout from prefs afterwards gets
        // this updated one.
        checkoutStore.saveCheckout(result, mView.getPrefs());
        mView.showCheckoutResponse(result);
    }

    @Override
    public void handleResponseError(CheckoutResponse errorResult) {
        mView.showNetworkError(0);
    }
}
