/*
 * Describes an exchange voucher. valueInCents holds an integer amount, while status and
 * expirationDate stay raw nullable strings.
 */
package talbetra.com.napps.network.api.model.response.exchanges

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class VoucherResponse(
    val code: String?,
    val processOriginCode: String?,
    val valueInCents: Int?,
    val status: String?,
    val expirationDate: String?
) : Serializable
