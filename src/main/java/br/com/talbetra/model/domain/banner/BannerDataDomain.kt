/*
 * Describes one banner's display content: image, texts, type, size, target, external-link flag and
 * linked SKUs.
 */
package br.com.talbetra.model.domain.banner

import androidx.annotation.Keep

@Keep
data class BannerDataDomain(
    val isUrlExternal: Boolean = false,
    var type: String = "",
    val image: String = "",
    var skus: List<String> = listOf(),
    var subtitle: String = "",
    var size: String? = "",
    val target: String = "",
    val description: String = ""
)
