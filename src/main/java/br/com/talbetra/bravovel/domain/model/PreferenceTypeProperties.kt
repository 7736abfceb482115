/*
 * Serializable domain holder for a preference type's description, title and label text, each
 * defaulting to empty.
 */
package br.com.talbetra.bravovel.domain.model

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class PreferenceTypeProperties(
    val description: String = "",
    val title: String = "",
    val label: String = ""
) : Serializable
