/*
 * Immutable store address; no field has a default, so all six strings must be supplied.
 */
package br.com.talbetra.uicomponents.choosestore.model

import androidx.annotation.Keep

@Keep
data class StoreAddress(
    val city: String,
    val district: String,
    val number: String,
    val state: String,
    val street: String,
    val zipCode: String
)
