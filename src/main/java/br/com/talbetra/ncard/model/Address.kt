/*
 * Holds a postal address as eight strings, each defaulting to empty, so an Address can be built
 * with only some fields set.
 */
package br.com.talbetra.ncard.model

import androidx.annotation.Keep

@Keep
data class Address(
    val zipCode: String = "",
    val streetName: String = "",
    val streetType: String = "",
    val number: String = "",
    val complement: String = "",
    val neighborhood: String = "",
    val city: String = "",
    val state: String = ""
)
