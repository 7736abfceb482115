/*
 * Maps non-null preference responses to domain Preferences, one at a time or as a list. Null
 * fields become empty strings, a zero code or an empty store list.
 */
@file:JvmName("PreferencesKt")

package br.com.talbetra.bravovel.domain.model

import talbetra.com.napps.network.api.model.response.bravovel.PreferencesResponse

fun PreferencesResponse.transformTo(): Preferences {
    return Preferences(
        id = id.orEmpty(),
        code = code ?: 0,
        name = name.orEmpty(),
        image = image.orEmpty(),
        value = value.orEmpty(),
        type = type.orEmpty(),
        storeIds = storeIds.orEmpty()
    )
}

/**
 * Converts each element in turn, so the output keeps the input's order and length.
 */
fun List<PreferencesResponse>.transformTo(): List<Preferences> {
    return map {
        it.transformTo()
    }
}
