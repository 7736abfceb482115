/*
 * Holds gift SKU codes; it is Serializable because the Serializable Closeness contains it.
 */
package talbetra.com.napps.model.pdp

import java.io.Serializable

data class AdditionalAttributes(
    val giftSkus: List<String>
) : Serializable
