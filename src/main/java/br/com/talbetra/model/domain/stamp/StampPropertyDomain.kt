/*
 * Holds background, color and border color strings for a stamp style.
 */
package br.com.talbetra.model.domain.stamp

import java.io.Serializable

data class StampPropertyDomain(
    val background: String? = "",
    val color: String? = "",
    val borderColor: String? = ""
) : Serializable
