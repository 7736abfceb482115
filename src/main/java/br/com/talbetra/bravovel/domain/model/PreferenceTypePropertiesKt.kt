/*
 * Maps a possibly null properties response to PreferenceTypeProperties. A null receiver or field
 * becomes an empty string, so the result always has all three values set.
 */
@file:JvmName("PreferenceTypePropertiesKt")

package br.com.talbetra.bravovel.domain.model

import talbetra.com.napps.network.api.model.response.bravovel.PreferenceTypePropertiesResponse

fun PreferenceTypePropertiesResponse?.transformTo(): PreferenceTypeProperties {
    return PreferenceTypeProperties(
        description = this?.description.orEmpty(),
        title = this?.title.orEmpty(),
        label = this?.label.orEmpty()
    )
}
