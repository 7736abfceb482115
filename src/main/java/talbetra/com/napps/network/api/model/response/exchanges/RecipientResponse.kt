/*
 * Carries a recipient's name, street address parts, neighborhood, zipcode, city, state and a phone
 * value, all nullable, so any of them may be missing from a response.
 */
package talbetra.com.napps.network.api.model.response.exchanges

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class RecipientResponse(val name: String?,
                             val streeType: String?,
                             val streetName: String?,
                             val streetNumber: String?,
                             val additionalInfo: String?,
                             val neighborhood: String?,
                             val zipcode: String?,
                             val city: String?,
                             val state: String?,
                             val phone: PhoneResponse?) : Serializable {
    /**
     * The phone part is printed through its own toString, or as null.
     */
    override fun toString(): String {
        return "RecipientResponse(name=$name, streeType=$streeType, streetName=$streetName, streetNumber=$streetNumber, additionalInfo=$additionalInfo, neighborhood=$neighborhood, zipcode=$zipcode, city=$city, state=$state, phone=$phone)"
    }
}
