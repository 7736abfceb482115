/*
 * Holds image references as two single strings and four lists, each defaulting to empty.
 */
package br.com.talbetra.exchanges.domain.model

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class Image(
    val window: String = "",
    val showcase: String = "",
    val thumbs: List<String> = listOf(),
    val zooms: List<String> = listOf(),
    val details: List<String> = listOf(),
    val enlargements: List<String> = listOf()
) : Serializable
