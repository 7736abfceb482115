/*
 * Holds the Gson-mapped details of an exchange: order and pickup codes, the original products and
 * their replacements, delivery address, refund choice, voucher, tracking history and refund
 * information.
 */
package talbetra.com.napps.network.api.model.response

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class ExchangeDetailsResponse(
    @SerializedName("rmaProcess")
    val rmaProcess: Long?,
    @SerializedName("orderNumber")
    val orderNumber: String?,
    @SerializedName("pickUpType")
    val pickUpType: String?,
    @SerializedName("pickUpCode")
    val pickUpCode: String?,
    @SerializedName("authorizationPostingCode")
    val authorizationPostingCode: String?,
    @SerializedName("originProducts")
    val originProducts: List<OriginProductResponse>?,
    @SerializedName("exchangeProducts")
    val exchangeProducts: List<ExchangeProductResponse>?,
    @SerializedName("deliveryAddress")
    val deliveryAddress: DeliveryAddressResponse?,
    @SerializedName("refundOption")
    val refundOption: String?,
    @SerializedName("voucher")
    val voucher: VoucherResponse?,
    @SerializedName("trackingHistory")
    val trackingHistory: List<TrackingHistoryResponse>?,
    @SerializedName("refundInformation")
    val refundInformationResponse: RefundInformationResponse?
)
