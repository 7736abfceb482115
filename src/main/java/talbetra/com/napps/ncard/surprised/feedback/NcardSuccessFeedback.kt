/*
 * Serializable holder of success feedback texts. Its defaults let it be built with no arguments,
 * and it can be carried in an Intent or Bundle.
 */
package talbetra.com.napps.ncard.surprised.feedback

import androidx.annotation.Keep

import java.io.Serializable

import talbetra.com.napps.model.TextWithHighlight

@Keep
data class NcardSuccessFeedback(
    var description: String = "",
    var value: String = "",
    var usage: TextWithHighlight = TextWithHighlight(""),
    var disclaimer: String = ""
) : Serializable
