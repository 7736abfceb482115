/*
 * Holds a user id, user agent and gender, each nullable and null by default.
 */
package br.com.talbetra.model.request.belvarel

data class UserInfo(
    val userId: String? = null,
    val userAgent: String? = null,
    val gender: String? = null
)
