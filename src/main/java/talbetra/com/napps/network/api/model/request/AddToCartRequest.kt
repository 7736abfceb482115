/*
 * Serializable cart request; both the coupon and the item list may be null.
 */
package talbetra.com.napps.network.api.model.request

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class AddToCartRequest(
    val coupon: Coupon?,
    val items: List<RequestItem>?
) : Serializable
