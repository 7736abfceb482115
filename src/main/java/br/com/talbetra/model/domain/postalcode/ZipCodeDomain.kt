/*
 * Mutable address record where every text field defaults to null and ibgeCode defaults to zero.
 */
package br.com.talbetra.model.domain.postalcode

data class ZipCodeDomain(
    var postalCode: String? = null,
    var street: String? = null,
    var neighborhood: String? = null,
    var city: String? = null,
    var state: String? = null,
    var ibgeCode: Int = 0
)
