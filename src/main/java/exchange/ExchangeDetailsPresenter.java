/*
 * Drives the exchange details screen. load shows the loading state and passes the
 * getExchangeDetails request to the base presenter's execute; the result reaches the two overrides
 * below. Each override ends the loading state first, then shows either the details or the error.
 */
package exchange;

import talbetra.com.napps.core.BasePresenter;
import talbetra.com.napps.model.api.RestClient;
import talbetra.com.napps.network.api.model.response.ExchangeDetailsResponse;

/**
 * Loads one exchange by its RMA number.
 */
public class ExchangeDetailsPresenter extends BasePresenter<ExchangeDetailsResponse, ExchangeDetailsView> {

    public ExchangeDetailsPresenter(RestClient api, ExchangeDetailsView view) {
        super(api, view);
    }

    public void load(long rmaNumber) {
        mView.showLoading();
        execute(mApi.getServices().getExchangeDetails(rmaNumber));
    }

    @Override
    public void handleResponse(ExchangeDetailsResponse details) {
        mView.hideLoading();
        mView.showDetails(details);
    }

    @Override
    public void handleResponseError(ExchangeDetailsResponse errorResult) {
        mView.hideLoading();
        mView.showError();
    }
}
