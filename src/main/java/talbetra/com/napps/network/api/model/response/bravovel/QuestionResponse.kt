/*
 * Holds one category entry from a response; every field is nullable, so any may be missing.
 */
package talbetra.com.napps.network.api.model.response.bravovel

import androidx.annotation.Keep

@Keep
data class QuestionResponse(
    val icon: String?,
    val nameCategory: String?,
    val typeCategory: String?,
    val typeShape: String?,
    val typeAction: String?,
    val descriptionCategory: String?
)
