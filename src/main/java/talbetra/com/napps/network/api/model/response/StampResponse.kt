/*
 * Stamp data with seller and SKU lists, style and flags; every parameter has a default, so a
 * no-argument constructor exists.
 */
package talbetra.com.napps.network.api.model.response

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class StampResponse(
    val active: Boolean? = false,
    val code: String? = null,
    val sellers: List<String>? = arrayListOf(),
    val skus: List<String>? = arrayListOf(),
    val name: String? = null,
    var visible: Boolean? = false,
    val style: StampStyle? = null,
    val priority: String? = null,
    val description: String? = null,
    val imageUrl: String? = null,
    val type: String? = null,
    val interactive: Boolean? = false
) : Serializable
