/*
 * Holds a recipient's details parsed by Gson, each field bound to its JSON key by SerializedName;
 * every field is nullable, so a missing key yields null.
 */
package talbetra.com.napps.network.api.model.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Keep stops the shrinker renaming fields that Gson fills by reflection.
 */
@Keep
data class RecipientResponse(
    @SerializedName("name")
    val name: String?,

    @SerializedName("cpfCnpj")
    val cpfCnpj: String?,

    @SerializedName("birthDate")
    val birthDate: String?,

    @SerializedName("gender")
    val gender: String?,

    @SerializedName("personType")
    val personType: String?,

    @SerializedName("phoneNumber")
    val phoneNumber: String?,

    @SerializedName("phoneDDD")
    val phoneDDD: Int?,

    @SerializedName("mobileNumber")
    val mobileNumber: String?,

    @SerializedName("mobileDDD")
    val mobileDDD: Int?
)
