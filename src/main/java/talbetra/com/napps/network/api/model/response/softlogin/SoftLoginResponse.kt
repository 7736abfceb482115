/*
 * Plain holder for a soft login reply, marked @Keep so code shrinking keeps the class and its
 * members as declared.
 */
package talbetra.com.napps.network.api.model.response.softlogin

import androidx.annotation.Keep

/**
 * Every field is nullable, so callers must handle any value being absent.
 */
@Keep
data class SoftLoginResponse(
    val uuid: String?,
    val storeId: String?,
    val storeGroupId: String?,
    val email: String?,
    val name: String?,
    val lastName: String?,
    val dateOfBirth: String?,
    val allowEmailMarketing: Boolean?,
    val gender: String?,
    val type: String?,
    val person: Person?,
    val addresses: List<Addresse>?,
    val dateCreated: String?,
    val userLogged: Boolean?,
    val clusters: List<Cluster>?
)
