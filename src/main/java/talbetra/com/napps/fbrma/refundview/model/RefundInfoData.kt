/*
 * Refund info variant holding only products and refundType, both passed to the RefundInfo
 * constructor.
 */
package talbetra.com.napps.fbrma.refundview.model

import androidx.annotation.Keep
import talbetra.com.napps.model.myorders.OrderProduct

@Keep
data class RefundInfoData(
    override val products: ArrayList<OrderProduct>,
    override val refundType: Int
) : RefundInfo(products, refundType)
