package talbetra.com.napps.fbrma.refundview.model

import talbetra.com.napps.model.myorders.OrderProduct
import java.io.Serializable

/**
 * The products of a refund and how they are refunded; RefundInfoData and RefundInfoCreditData
 * extend it.
 */
abstract class RefundInfo(
    open val products: ArrayList<OrderProduct>,
    open val refundType: Int
) : Serializable
