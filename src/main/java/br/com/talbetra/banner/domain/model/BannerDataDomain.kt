/*
 * Banner content: type, image, target and description, all defaulting to empty strings.
 */
package br.com.talbetra.banner.domain.model

import androidx.annotation.Keep

@Keep
data class BannerDataDomain (
    val type: String = "",
    val image: String = "",
    val target: String = "",
    val description: String = ""
)
