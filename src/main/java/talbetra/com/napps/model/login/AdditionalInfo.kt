/*
 * Wraps a single idToken string; @Keep preserves it under code shrinking.
 */
package talbetra.com.napps.model.login

import androidx.annotation.Keep

@Keep
data class AdditionalInfo (
        val idToken: String
)
