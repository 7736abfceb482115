/*
 * Holds one question and its answer, with their creation times kept as nullable strings;
 * implements Serializable.
 */
package talbetra.com.napps.network.api.model.response.pdp

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class QuestionsResponse(
    val question: String?,
    val questionCreatedAt: String?,
    val answer: String?,
    val answerCreatedAt: String?
): Serializable
