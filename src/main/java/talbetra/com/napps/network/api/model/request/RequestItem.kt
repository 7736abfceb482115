/*
 * Describes one requested item with optional personalizations and gift wrapping.
 */
package talbetra.com.napps.network.api.model.request

import androidx.annotation.Keep
import java.io.Serializable

/**
 * Mutable fields default to null or zero.
 */
@Keep
data class RequestItem(
    var sku: String? = null,
    var quantity: Int = 0,
    var seller: Int = 0,
    var personalizations: List<ProductPersonalization>? = null,
    var giftWrapping: GiftWrapping? = null
) : Serializable
