/*
 * Converts a possibly null preference-type network response into the domain PreferenceType. A null
 * response or any null field still yields a complete object with empty strings, an empty store
 * list and default enum values.
 */
@file:JvmName("PreferenceTypeKt")

package br.com.talbetra.bravovel.domain.model

import talbetra.com.napps.network.api.model.response.bravovel.PreferenceTypeResponse

fun PreferenceTypeResponse?.transformTo(): PreferenceType {
    // Selection and grid types match enum constant names exactly and case-sensitively. For
    // example, "unique" in lowercase falls back to UNIQUE. Any unknown or absent value falls back
    // to UNIQUE or SIMPLE.
    return PreferenceType(
        this?.id.orEmpty(),
        this?.type.orEmpty(),
        this?.image.orEmpty(),
        this?.selectionType?.let { selectionType ->
            PreferenceSelectionType.values().firstOrNull { it.name == selectionType }
        } ?: PreferenceSelectionType.UNIQUE,
        this?.gridType?.let { gridType ->
            PreferenceGridType.values().firstOrNull { it.name == gridType }
        } ?: PreferenceGridType.SIMPLE,
        this?.storeIds.orEmpty(),
        this?.properties.transformTo()
    )
}
