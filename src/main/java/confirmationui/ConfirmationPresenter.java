/*
 * Requests the Multiplus points for a confirmed order and reports the outcome to ConfirmationView.
 * requestMultiplusPoints shows loading and passes the call to execute. The result arrives in
 * handleResponse or handleResponseError, and both stop loading first.
 */
package confirmationui;

import okhttp3.ResponseBody;

import talbetra.com.napps.core.BasePresenter;
import talbetra.com.napps.model.api.RestClient;
import talbetra.com.napps.model.checkout.CheckoutResponse;

/**
 * Sends the confirmation screen's one request: crediting the order's Multiplus points.
 */
public class ConfirmationPresenter extends BasePresenter<ResponseBody, ConfirmationView> {

    public ConfirmationPresenter(RestClient api, ConfirmationView view) {
        super(api, view);
    }

    /**
     * Nothing is sent without an order code.
     */
    public void requestMultiplusPoints(CheckoutResponse response) {
        // Each link of the chain is checked in turn, so a missing response, order id or code
        // returns quietly without showing loading.
        if (response == null || response.getOrderId() == null || response.getOrderId().getCode() == null) {
            return;
        }
        mView.showLoading();
        execute(mApi.getServices().requestMultiplusPoints(response.getOrderId().getCode()));
    }

    @Override
    public void handleResponse(ResponseBody result) {
        mView.hideLoading();
        mView.showMultiplusRequested();
    }

    @Override
    public void handleResponseError(ResponseBody errorResult) {
        mView.hideLoading();
        mView.showNetworkError(mRequestId);
    }
}
