/*
 * Declares the user data a repository exposes. Identity, contact and token values are read-only,
 * while current location, free-shipping and list preference can be reassigned by callers.
 */
package br.com.talbetra.user

import br.com.talbetra.user.model.Preference

interface UserRepository {
    val userId: String
    val userName: String
    val userEmail: String
    val city: String
    val uf: String
    val accessToken: String
    val userAllowEmailMarketing: String
    val cpf: String
    val cnpj: String
    val userUnmaskedEmail: String
    val gender: String
    var currentCityCode: Int

    var currentPostalCode: String

    /**
     * This is the only nullable member, so callers must handle null.
     */
    var currentUF: String?

    var eligibleFreeShipping: Boolean
    var userListPreference: Int
    val bravoVel: List<Preference>
}
