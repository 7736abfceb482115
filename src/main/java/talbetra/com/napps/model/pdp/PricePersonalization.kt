/*
 * Only sellerId must be passed, and it may be null; the numbers default to null and provider to
 * empty.
 */
package talbetra.com.napps.model.pdp

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class PricePersonalization(
    val sellerId: String?,
    val priceInCents: Int? = null,
    val additionalDeliveryDays: Int? = null,
    val provider: String? = ""
) : Serializable
