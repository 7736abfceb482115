/*
 * Describes a confirmation page as a list of selectable options plus a list of text paragraphs,
 * each field read by Gson from its annotated JSON key. Every constructor parameter has a default,
 * so Kotlin emits a no-arg constructor and keys absent from the JSON keep those defaults.
 */
package br.com.talbetra.remoteconfig.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ConfirmationPage(
    @SerializedName("options")
    val options: List<Option>? = emptyList(),
    @SerializedName("paragraphs")
    val paragraphs: List<Paragraph>? = emptyList()
) {
    /**
     * The nullable Booleans mean callers must handle null apart from false.
     */
    @Keep
    data class Option(
        @SerializedName("description")
        val description: String? = "",
        @SerializedName("fieldName")
        val fieldName: String? = "",
        @SerializedName("infoText")
        val infoText: String? = "",
        @SerializedName("required")
        val required: Boolean? = false,
        @SerializedName("title")
        val title: String? = "",
        @SerializedName("selectedByDefault")
        val selectedByDefault: Boolean? = false
    )

    /**
     * A text block with an optional document link and info text.
     */
    @Keep
    data class Paragraph(
        @SerializedName("documentLink")
        val documentLink: String? = "",
        @SerializedName("infoText")
        val infoText: String? = "",
        @SerializedName("text")
        val text: String? = ""
    )
}
