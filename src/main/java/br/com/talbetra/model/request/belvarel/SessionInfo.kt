/*
 * Device defaults to an empty string, while both locations default to null.
 */
package br.com.talbetra.model.request.belvarel

data class SessionInfo(
    val device: String = "",
    val location: String? = null,
    val referrerLocation: String? = null
)
