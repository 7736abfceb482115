/*
 * Holds a person's identity strings, including cpf and dateOfBirth, plus nullable lists of phones
 * and preferences.
 */
package talbetra.com.napps.network.api.model.response.softlogin

import androidx.annotation.Keep

@Keep
data class Person(
    val type: String?,
    val cpf: String?,
    val name: String?,
    val lastName: String?,
    val gender: String?,
    val dateOfBirth: String?,
    val phones: List<Phone>?,
    val preferences: List<Preference>?
)
