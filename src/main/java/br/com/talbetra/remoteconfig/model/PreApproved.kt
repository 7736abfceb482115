/*
 * Holds configuration values that Gson maps from JSON by the annotated key names, including a
 * nested FormFeedback object.
 */
package br.com.talbetra.remoteconfig.model

import com.google.gson.annotations.SerializedName

/**
 * Block hours stay unparsed strings; every field has a default: empty strings, and a fresh
 * FormFeedback() for the hyphenated form-feedback key.
 */
data class PreApproved(
    @SerializedName("blockEndHour")
    val blockEndHour: String = "",
    @SerializedName("blockStartHour")
    val blockStartHour: String = "",
    @SerializedName("floaterText")
    val floaterText: String = "",
    @SerializedName("floaterTitle")
    val floaterTitle: String = "",
    @SerializedName("form-feedback")
    val formFeedback: FormFeedback = FormFeedback()
)
