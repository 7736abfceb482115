/*
 * Describes gift wrapping support, selection and prices in cents; omitted values default to false
 * or zero.
 */
package talbetra.com.napps.network.api.model.request

import androidx.annotation.Keep

import java.io.Serializable

@Keep
data class GiftWrapping(
        val isSupported: Boolean = false,
        val unitPriceInCents: Int = 0,
        val isSelected: Boolean = false,
        val totalPriceInCents: Int = 0
): Serializable
