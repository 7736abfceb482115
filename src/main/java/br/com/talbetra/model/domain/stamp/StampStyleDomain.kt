/*
 * Names a stamp style and holds its nullable color properties.
 */
package br.com.talbetra.model.domain.stamp

import java.io.Serializable

data class StampStyleDomain(
    val name: String? = "",
    val properties: StampPropertyDomain?
) : Serializable
