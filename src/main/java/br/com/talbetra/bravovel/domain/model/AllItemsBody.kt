/*
 * Pairs one preference type with its preferences. The defaults allow empty construction, and
 * Serializable allows Java serialization.
 */
package br.com.talbetra.bravovel.domain.model

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class AllItemsBody(
    val preferenceType: PreferenceType = PreferenceType(),
    val preferences: List<Preferences> = emptyList()
) : Serializable
