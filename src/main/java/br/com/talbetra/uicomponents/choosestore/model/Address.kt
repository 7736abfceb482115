/*
 * Plain address record; every field defaults to an empty string, so none is ever null.
 */
package br.com.talbetra.uicomponents.choosestore.model

import androidx.annotation.Keep

@Keep
data class Address(
    val city: String = "",
    val district: String = "",
    val number: String = "",
    val state: String = "",
    val street: String = "",
    val zipCode: String = ""
)
