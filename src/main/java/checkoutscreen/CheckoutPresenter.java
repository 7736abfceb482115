package checkoutscreen;

import java.util.List;

import rf.BaseCheckoutActivity;
import talbetra.com.napps.core.BasePresenter;
import talbetra.com.napps.model.api.RestClient;
import talbetra.com.napps.model.checkout.CheckoutResponse;
import talbetra.com.napps.model.checkout.CheckoutUpdateRequest;
import talbetra.com.napps.model.checkout.Payment;
import util.StoresSuccessConsumer;

/**
 * Loads and updates the checkout through the checkout update call and hands each checkout that
 * comes back to the screen's cards.
 */
public class CheckoutPresenter extends BasePresenter<CheckoutResponse, CheckoutActivity>
        implements BaseCheckoutActivity.PaymentController {

    public CheckoutPresenter(RestClient api, CheckoutActivity view) {
        super(api, view);
    }

    /** The checkout as kept in prefs (its address and coupon), or a fresh one. */
    public void loadCheckout() {
        mView.refreshCheckout();
    }

    public void updateCheckout(CheckoutUpdateRequest request) {
        mView.showLoading();
        execute(mApi.getServices().updateCheckout(request));
    }

    /** The address card takes the delivery address; the coupon card hands the checkout to the others. */
    public void onCheckoutLoaded(CheckoutResponse response, boolean resetPayment) {
        mView.addressModule.updateAddress(response.getAddress());
        mView.couponModule.onCheckoutUpdated(response, resetPayment);
        mView.updateCheckout(response);
    }

    @Override
    public void handleResponse(CheckoutResponse result) {
        mView.hideLoading();
        onCheckoutLoaded(result, false);
    }

    @Override
    public void handleResponseError(CheckoutResponse errorResult) {
        mView.hideLoading();
        mView.showNetworkError(mRequestId);
    }

    @Override
    public void refresh(CheckoutResponse response, boolean resetPayment) {
        if (resetPayment) {
            StoresSuccessConsumer.resetPayments(mView.prefs.getValue());
        }
    }

    @Override
    public List<Payment> resolvePaymentOptions(CheckoutResponse response) {
        return response.getPayments();
    }
}
