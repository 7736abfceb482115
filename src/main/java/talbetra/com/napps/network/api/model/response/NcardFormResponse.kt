/*
 * Groups the option lists that a form offers, with a header and footer. Every parameter has a
 * default, so Gson keeps these defaults for absent keys.
 */
package talbetra.com.napps.network.api.model.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class NcardFormResponse(
    val header: Header = Header(),
    val maritalStatuses: List<FormDataValue> = emptyList(),
    @SerializedName("nacionality") val nationality: List<FormDataValue> = emptyList(),
    val occupationNature: List<FormDataValue> = emptyList(),
    val professions: List<FormDataValue> = emptyList(),
    val rgIssuer: List<FormDataValue> = emptyList(),
    val states: List<FormDataValue> = emptyList(),
    val footer: Footer = Footer()
)
