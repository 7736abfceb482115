/*
 * Holds a list of per-product values alongside one discount amount in cents.
 */
package talbetra.com.napps.pdp.dordetro.presentation.domain

import androidx.annotation.Keep

@Keep
data class ProductAllValue(val productValue : List<ProductValue>, val discountValueInCents : Int)
