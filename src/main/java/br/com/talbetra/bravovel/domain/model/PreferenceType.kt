/*
 * Describes one preference type: its identity and image, how answers are selected and shown, and
 * which store ids it applies to.
 */
package br.com.talbetra.bravovel.domain.model

import androidx.annotation.Keep
import java.io.Serializable

/**
 * Every field has a default, so PreferenceType() builds an empty UNIQUE, SIMPLE type, which
 * AllItemsBody uses as its own default.
 */
@Keep
data class PreferenceType(
    val id: String = "",
    val type: String = "",
    val image: String = "",
    val selectionType: PreferenceSelectionType = PreferenceSelectionType.UNIQUE,
    val gridType: PreferenceGridType = PreferenceGridType.SIMPLE,
    val storeIds: List<String> = emptyList(),
    val properties: PreferenceTypeProperties = PreferenceTypeProperties()
) : Serializable
