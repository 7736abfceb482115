/*
 * Carries the title, image, description and button text for a feedback page, each read by Gson
 * under an explicit JSON key.
 */
package br.com.talbetra.remoteconfig.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * All parameters have defaults, so a no-argument constructor exists and absent keys stay as empty
 * strings.
 */
@Keep
data class FeedbackPage(
    @SerializedName("title")
    val title: String = "",
    @SerializedName("image")
    val image: String = "",
    @SerializedName("description")
    val description: String = "",
    @SerializedName("buttonTitle")
    val buttonTitle: String = ""
)
