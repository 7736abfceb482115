/*
 * Describes a product stamp's name, type, image and text, and whether it is visible and
 * interactive.
 */
package br.com.talbetra.productlist.model

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class Stamp(
    val name: String = "",
    val visible: Boolean = false,
    val interactive: Boolean = false,
    val type: String = "",
    val imageUrl: String = "",
    val description: String = "",
) : Serializable
