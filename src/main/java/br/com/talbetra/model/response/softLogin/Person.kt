/*
 * Describes a person with identity fields and nested lists of Phone and Preference entries.
 */
package br.com.talbetra.model.response.softLogin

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
