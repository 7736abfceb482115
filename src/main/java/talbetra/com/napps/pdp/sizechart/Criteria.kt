/*
 * Type and value string pair, the element type of Category.criterias.
 */
package talbetra.com.napps.pdp.sizechart

import androidx.annotation.Keep

@Keep
data class Criteria(
    val type: String,
    val value: String
)
