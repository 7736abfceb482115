/*
 * One product line in an exchange: product, quantity, seller and the talbetraDelivery flag, all
 * nullable.
 */
package talbetra.com.napps.network.api.model.response.exchanges

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class ExchangeProductResponse(
    val product: ProductResponse?,
    val quantity: Int?,
    val seller: String?,
    val talbetraDelivery: Boolean?
) : Serializable
