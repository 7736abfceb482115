/*
 * Models a customer record that Gson reads from the JSON keys named in SerializedName, and that
 * Android components can pass as a Parcelable.
 */
package talbetra.com.napps.model.register

import android.os.Parcelable
import br.com.talbetra.model.Error
import talbetra.com.napps.model.checkout.Address
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import talbetra.com.napps.model.checkout.Person
import talbetra.com.napps.model.login.SocialLogin

/**
 * Parcelize generates the Parcelable code, so each field type must be one it can write.
 */
@Parcelize
data class CustomerResponse(

    @SerializedName("uuid")
    val uuid: String? = null,

    @SerializedName("email")
    val email: String? = null,

    @SerializedName("person")
    val person: Person? = null,

    @SerializedName("address")
    val address: Address? = null,

    @SerializedName("options")
    var options: List<Option>? = null,

    @SerializedName("socialLogins")
    var socialLogins: List<SocialLogin>? = null,

    @SerializedName("ERRORS")
    var errors: List<Error>? = null

) : Parcelable
