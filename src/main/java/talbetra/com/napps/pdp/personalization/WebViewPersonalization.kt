/*
 * Holds one personalization entry parsed by Gson, where the productType key fills type and absent
 * fields stay empty strings.
 */
package talbetra.com.napps.pdp.personalization

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Keep
data class WebViewPersonalization(
    val sku: String = "",
    val value: String = "",
    @SerializedName("productType")
    val type: String = "",
    val label: String = ""
) : Serializable
