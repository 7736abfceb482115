package orderinfo

import talbetra.com.napps.core.BasePresenter
import talbetra.com.napps.model.api.RestClient
import talbetra.com.napps.model.rma.RmaRule

/**
 * Loads the order's return and cancel rules (the caller executes getRules) and hands them to the
 * view. Without rules, or on an error, nothing is offered.
 */
class OrderInfoPresenter(api: RestClient, view: OrderInfoView) : BasePresenter<RmaRule, OrderInfoView>(api, view) {

    override fun handleResponse(result: RmaRule?) {
        if (result != null) {
            mView.applyRmaRule(result)
        }
    }

    override fun handleResponseError(errorResult: RmaRule?) {
        // No rules: no cancel or return buttons.
    }
}
