package orderinfo

import talbetra.com.napps.core.BaseContract
import talbetra.com.napps.model.rma.RmaRule

/**
 * Receives the order's return and cancel rules.
 */
interface OrderInfoView : BaseContract.BaseView {
    fun applyRmaRule(rmaRule: RmaRule)
}
