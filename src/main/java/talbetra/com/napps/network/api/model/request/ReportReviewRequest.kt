/*
 * Carries a reported review's, product's and user's identifiers, and every field defaults to an
 * empty string.
 */
package talbetra.com.napps.network.api.model.request

import androidx.annotation.Keep

@Keep
data class ReportReviewRequest(
    val reviewId: String = "",
    val productCode: String = "",
    val productName: String = "",
    val userEmail: String = "",
    val source: String = ""
)
