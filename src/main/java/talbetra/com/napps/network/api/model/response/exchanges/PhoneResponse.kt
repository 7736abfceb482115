/*
 * Phone number held as an area code and a number, both nullable strings.
 */
package talbetra.com.napps.network.api.model.response.exchanges

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class PhoneResponse(
    val areaCode: String?,
    val number: String?
) : Serializable
