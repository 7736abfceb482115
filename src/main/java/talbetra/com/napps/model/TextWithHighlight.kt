/*
 * Serializable pairing of a text with a highlighted string, which defaults to empty.
 */
package talbetra.com.napps.model

import androidx.annotation.Keep

import java.io.Serializable

@Keep
data class TextWithHighlight(
    val text: String,
    val highlighted: String = ""
) : Serializable
