/*
 * Image path tied to a gender and a body position string.
 */
package talbetra.com.napps.pdp.sizechart

import androidx.annotation.Keep

@Keep
data class Image(
    val gender: String,
    val bodyPosition: String,
    val path: String
)
