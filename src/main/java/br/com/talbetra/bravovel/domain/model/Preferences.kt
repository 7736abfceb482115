/*
 * Serializable domain record for one preference, where every field defaults to empty text, zero or
 * an empty list.
 */
package br.com.talbetra.bravovel.domain.model

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class Preferences(
    val id: String = "",
    val code: Int = 0,
    val name: String = "",
    val image: String = "",
    val value: String = "",
    val type: String = "",
    val storeIds: List<String> = listOf()
) : Serializable
