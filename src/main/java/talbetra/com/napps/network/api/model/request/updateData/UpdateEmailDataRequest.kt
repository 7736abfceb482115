/*
 * Carries current and new email plus a newsletter opt-in flag; @Keep stops shrinking from renaming
 * these.
 */
package talbetra.com.napps.network.api.model.request.updateData

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class UpdateEmailDataRequest(
    val currentEmail: String,
    val newEmail: String,
    val acceptNewsletter: Boolean
) : Serializable
