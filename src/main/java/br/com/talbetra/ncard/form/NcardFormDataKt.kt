@file:JvmName("NcardFormDataKt")

package br.com.talbetra.ncard.form

import talbetra.com.napps.network.api.model.response.FormDataValue

/**
 * Creates a new list with an empty value as the first on the list.
 *
 * @receiver The current list.
 * @return The new list.
 */
internal fun List<FormDataValue>.addEmptyValue(): List<FormDataValue> = toMutableList().also {
    // The blank entry goes first in a copy, leaving the receiver unchanged. An empty input gives a
    // single blank entry.
    it.add(0, FormDataValue("", ""))
}
