/*
 * Handles the TellMe API result for TellMePresenter: either outcome first hides loading on the
 * view, then handleResponse calls showSuccess and handleResponseError calls showError.
 */
package app.pdp.listeners;

import talbetra.com.napps.core.BasePresenter;
import talbetra.com.napps.model.api.RestClient;
import talbetra.com.napps.model.pdp.TellMe;

public class TellMeRequestPresenter extends BasePresenter {

    public TellMeRequestPresenter(RestClient api, TellMeView view) {
        super(api, view);
    }

    @Override
    public void handleResponse(Object data) {
        TellMe tellMe =
                (TellMe) data;
        ((TellMeView) mView).hideLoading();
        ((TellMeView) mView).showSuccess();
    }

    @Override
    public void handleResponseError(Object data) {
        TellMe tellMe =
                (TellMe) data;
        ((TellMeView) mView).hideLoading();
        ((TellMeView) mView).showError();
    }
}
