/*
 * Holds a UUID string and a track id together as one value.
 */
package br.com.talbetra.model.domain.requestcredentials

data class RequestCredentialsDomain(
    val UUID: String,
    val trackId: String
)
