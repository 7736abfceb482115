/*
 * Serializable strings for a product communication; every field defaults to empty, and
 * expirationDate may also be null.
 */
package br.com.talbetra.model.domain.product

import java.io.Serializable

data class CommunicationDomain(
    val description: String = "",
    val stamp: String = "",
    val couponCode: String = "",
    val expirationDate: String? = ""
) : Serializable
