/*
 * Gson-mappable holder of nullable sub and email values, plus a private-email flag kept as a
 * String.
 */
package br.com.talbetra.login.apple.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class IdTokenApple(
    val sub: String?,
    val email: String?,
    @SerializedName("is_private_email")
    val isPrivateEmail: String?
) : Serializable
