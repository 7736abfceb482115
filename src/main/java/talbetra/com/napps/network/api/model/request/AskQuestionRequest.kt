/*
 * Question payload nesting a product block; every string defaults to empty, never null.
 */
package talbetra.com.napps.network.api.model.request

import androidx.annotation.Keep

@Keep
data class AskQuestionRequest(
    val createdBy: String = "",
    val question: String = "",
    val trustvoxId: String = "",
    val product: AskQuestionProductRequest = AskQuestionProductRequest()
) {

    /**
     * Nested product details sent with the question, all fields empty by default.
     */
    @Keep
    data class AskQuestionProductRequest(
        val code: String = "",
        val imageUrl: String = "",
        val name: String = "",
        val type: String = "",
        val url: String = ""
    )
}
