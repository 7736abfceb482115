/*
 * Domain form of a remote version notice: block type, texts, date and expiration interval.
 */
package br.com.talbetra.weltalor.domain.model

data class WeltaLorVersion(
    val typeBlock: String,
    val title: String,
    val message: String,
    val date: String,
    val expirationInterval: Int
)
