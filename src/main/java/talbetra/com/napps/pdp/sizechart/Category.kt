/*
 * Size chart category: name, body position and note, plus Criteria and Result lists.
 */
package talbetra.com.napps.pdp.sizechart

import androidx.annotation.Keep

@Keep
data class Category(
    val name: String,
    val bodyPosition: String,
    val additionalNote: String,
    val criterias: List<Criteria>,
    val results: List<Result>
)
