/*
 * Declares a single check that reports whether an address number is acceptable.
 */
package br.com.talbetra.ncard.usecase

interface ValidateAddressNumberUseCase {
    fun execute(addressNumber: String): Boolean
}
