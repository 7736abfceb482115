/*
 * Bundles three page setting objects, each bound by Gson to the JSON key of the same name and
 * defaulting to a new instance.
 */
package br.com.talbetra.remoteconfig.model

import com.google.gson.annotations.SerializedName

data class NcardOpenSea(
    @SerializedName("landingPage")
    val landingPage: LandingPage = LandingPage(),
    @SerializedName("feedbackPage")
    val feedbackPage: FeedbackPage = FeedbackPage(),
    @SerializedName("confirmationPage")
    val confirmationPage : ConfirmationPage = ConfirmationPage(),
)
