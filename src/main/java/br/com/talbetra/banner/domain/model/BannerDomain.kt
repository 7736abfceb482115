/*
 * Banner with id, uuid, type, content and criteria; getImage reads the image from the nested
 * content.
 */
package br.com.talbetra.banner.domain.model

import androidx.annotation.Keep

@Keep
data class BannerDomain (
    val id: String = "",
    val uuid: String = "",
    val type: String = "",
    val data: BannerDataDomain = BannerDataDomain(),
    val criteria: BannerCriteriaDomain = BannerCriteriaDomain()
) {
    fun getImage() = this.data.image
}
