/*
 * Serializable, keep-annotated pair of a SKU code and cents value.
 */
package talbetra.com.napps.lst.similar

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class SimilarProduct(val skuCode: String, val valueInCents: Int) : Serializable
