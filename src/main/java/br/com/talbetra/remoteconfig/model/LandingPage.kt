/*
 * Models a landing page that Gson parses from remote configuration JSON, with a description and
 * two document buttons nested inside. Every parameter has a default, so a key missing from the
 * JSON keeps its empty string or empty nested object.
 */
package br.com.talbetra.remoteconfig.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class LandingPage(
    @SerializedName("title")
    val title: String = "",
    @SerializedName("subtitle")
    val subtitle: String = "",
    @SerializedName("image")
    val image: String = "",
    @SerializedName("description")
    val description: Description = Description(),
    @SerializedName("disclaimer")
    val disclaimer: String = "",
    @SerializedName("contractButton")
    val contractButton: ContractButton = ContractButton(),
    @SerializedName("taxButton")
    val taxButton: TaxButton = TaxButton(),
    @SerializedName("requestCardButton")
    val requestCardButton: String = ""
) {
    @Keep
    data class Description(
        @SerializedName("text")
        val text: String = "",
        @SerializedName("highlighted")
        val highlighted: String = ""
    )

    @Keep
    data class ContractButton(
        @SerializedName("title")
        val title: String = "",
        @SerializedName("documentLink")
        val documentLink: String = ""
    )

    /**
     * Has the same shape as ContractButton, but is kept as its own type.
     */
    @Keep
    data class TaxButton(
        @SerializedName("title")
        val title: String = "",
        @SerializedName("documentLink")
        val documentLink: String = ""
    )
}
