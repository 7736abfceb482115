/*
 * Carries phone type, areaCode and number as separate non-null strings; Serializable allows Java
 * serialization.
 */
package talbetra.com.napps.network.api.model.request.updateData

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class UpdatePhoneDataRequest(
    val type: String,
    val areaCode: String,
    val number: String
) : Serializable
