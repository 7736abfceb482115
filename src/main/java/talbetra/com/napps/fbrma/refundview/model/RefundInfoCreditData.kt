/*
 * Refund info variant that adds bank data and passes products and refundType to the RefundInfo
 * constructor.
 */
package talbetra.com.napps.fbrma.refundview.model

import androidx.annotation.Keep
import talbetra.com.napps.fbrma.rmaaccount.model.BankData
import talbetra.com.napps.model.myorders.OrderProduct

@Keep
data class RefundInfoCreditData(
    override val products: ArrayList<OrderProduct>,
    override val refundType: Int,
    val bankData: BankData
) : RefundInfo(products, refundType)
