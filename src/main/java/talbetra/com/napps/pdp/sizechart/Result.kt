/*
 * Named result with a unit and string values, used in Category.results.
 */
package talbetra.com.napps.pdp.sizechart

import androidx.annotation.Keep

@Keep
data class Result(
    val name: String,
    val unit: String,
    val values: List<String>
)
