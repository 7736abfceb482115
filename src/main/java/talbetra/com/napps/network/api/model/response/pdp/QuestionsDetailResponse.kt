/*
 * Holds a product code with its question total, enabled flag and questions; no field has a
 * default.
 */
package talbetra.com.napps.network.api.model.response.pdp

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class QuestionsDetailResponse(
    val productCode: String?,
    val totalQuestions: Int?,
    val productEnabled: Boolean?,
    val questions: List<QuestionsResponse>?
): Serializable
