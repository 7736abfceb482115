/*
 * Loads the first level of reasons for an order type. loadReasons shows loading before the call.
 * Both handlers hide loading again before passing the view either the list or the error.
 */
package talbetra.com.napps.fbrma.rmareason;

import java.util.ArrayList;

import talbetra.com.napps.core.BasePresenter;
import talbetra.com.napps.model.api.RestClient;
import talbetra.com.napps.model.rma.RmaReason;

/**
 * Loads the reasons a customer may give for a request of the given type.
 */
public class RmaReasonPresenter extends BasePresenter<ArrayList<RmaReason>, RmaReasonView> {

    public RmaReasonPresenter(RestClient api, RmaReasonView view) {
        super(api, view);
    }

    public void loadReasons(int type) {
        mView.showLoading();
        execute(mApi.getServices().getRmaReasons(type));
    }

    @Override
    public void handleResponse(ArrayList<RmaReason> reasons) {
        mView.hideLoading();
        mView.showReasons(reasons);
    }

    @Override
    public void handleResponseError(ArrayList<RmaReason> errorResult) {
        mView.hideLoading();
        mView.showError();
    }
}
