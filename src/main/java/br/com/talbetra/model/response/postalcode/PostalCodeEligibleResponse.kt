/*
 * Holds a single eligibility flag for a postal code.
 */
package br.com.talbetra.model.response.postalcode

import androidx.annotation.Keep

@Keep
data class PostalCodeEligibleResponse(
    val eligible: Boolean,
)
