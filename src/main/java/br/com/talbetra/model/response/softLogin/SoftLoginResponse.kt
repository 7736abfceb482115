/*
 * Holds the soft-login user profile in nullable fields, including a nested Person and lists of
 * Addresse and Cluster whose entries may themselves be null.
 */
package br.com.talbetra.model.response.softLogin

import androidx.annotation.Keep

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
        val addresses: List<Addresse?>?,
        val dateCreated: String?,
        val userLogged: Boolean?,
        val clusters: List<Cluster?>?
)
