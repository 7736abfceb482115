/*
 * Holds device, location and referrer location strings, each defaulting to empty.
 */
package br.com.talbetra.model.domain.belvarel

data class SessionInfoDomain(
    val device: String = "",
    val location: String = "",
    val referrerLocation: String = ""
)
