/*
 * A title and message pair, marked Serializable so Java serialization can carry it.
 */
package br.com.talbetra.weltalor.domain.model

import java.io.Serializable

data class ForceUpdateData(
    val title: String,
    val message: String
) : Serializable
