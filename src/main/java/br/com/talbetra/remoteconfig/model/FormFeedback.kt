/*
 * Groups a feedback form's availability text with highlight, its description and its disclaimer,
 * each mapped by explicit JSON key.
 */
package br.com.talbetra.remoteconfig.model

import com.google.gson.annotations.SerializedName

data class FormFeedback(
    @SerializedName("feedbackAvailability")
    val feedbackAvailability: TextWithHighlight = TextWithHighlight(),
    @SerializedName("feedbackDescription")
    val feedbackDescription: String = "",
    @SerializedName("feedbackDisclaimer")
    val feedbackDisclaimer: String = ""
)
