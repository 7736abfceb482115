/*
 * One home-screen structure entry; @Keep stops shrinking from removing or renaming it, and every
 * field has a default.
 */
package br.com.talbetra.remoteconfig.model

import androidx.annotation.Keep

@Keep
data class HomeStructureConfig(
    val platform: String = "",
    val type: String = "",
    val group: String = "",
    val campaign: String = "",
    val position: Int? = null,
    val idBanner: String = ""
)
