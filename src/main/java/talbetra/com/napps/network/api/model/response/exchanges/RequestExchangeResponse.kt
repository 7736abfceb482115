/*
 * Holds the reply to an exchange request as nullable fields that nest the tracking, voucher,
 * refund and product responses. Java serialization of it succeeds only when each nested object is
 * Serializable too.
 */
package talbetra.com.napps.network.api.model.response.exchanges

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class RequestExchangeResponse(
    val rmaProcess: Int?,
    val rmaProcessDate: String?,
    val refundOption: String?,
    val orderNumber: String?,
    val exchangePriceInCents: Int?,
    val authorizationPosting: AuthorizationPostingResponse?,
    val pickUpProducts: List<ExchangeProductResponse>?,
    val exchangeProducts: List<ExchangeProductResponse>?,
    val voucher: VoucherResponse?,
    val refundInformation: RefundInformationResponse?,
    val tracking: TrackingResponse?,
    val returnTimeAnalysis: String?,
    val refundsInformation: List<RefundInformationResponse>?,
    val recipientJson: RecipientResponse?
) : Serializable
