/*
 * Pairs a required purchase id with optional integer revenue in cents.
 */
package br.com.talbetra.model.request.belvarel

data class PurchaseTransaction(
    val id: String,
    val revenueInCents: Int? = null
)
