/*
 * Serializable record of one seller's personalization offer for a product: provider, option set,
 * price in cents and enable/available flags.
 */
package talbetra.com.napps.personalizations.usecase.model

import androidx.annotation.Keep

import java.io.Serializable

import talbetra.com.napps.model.pdp.ProductPersonalizationDomain

@Keep
data class PersonalizationDomain(
    val is1p: Boolean,
    val provider: String,
    val personalizationData: Set<ProductPersonalizationDomain>,
    val sellerName: String,
    val sellerId : String,
    val priceInCents: Int = 0,
    val enable: Boolean = false,
    val available: Boolean = false,
    val eanCode: String = ""
) : Serializable
