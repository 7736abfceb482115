/*
 * Request body pairing a required visitor id with optional experiment, user and session data.
 */
package br.com.talbetra.model.request.belvarel

data class BodyRequest(
    val visitorId: String,
    val experimentsIds: List<String>? = null,
    val userInfo: UserInfo? = null,
    val sessionInfo: SessionInfo? = null
)
