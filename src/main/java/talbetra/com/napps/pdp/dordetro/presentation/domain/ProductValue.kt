/*
 * Pairs a product's full value with its discounted value as integers.
 */
package talbetra.com.napps.pdp.dordetro.presentation.domain

import androidx.annotation.Keep

@Keep
data class ProductValue(val valueFull : Int, val valueDiscount : Int)
