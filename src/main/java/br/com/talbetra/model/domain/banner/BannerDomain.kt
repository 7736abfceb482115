/*
 * Models a banner in which every field defaults to an empty value, so any field may be left out.
 */
package br.com.talbetra.model.domain.banner

import androidx.annotation.Keep

@Keep
data class BannerDomain(
    val id: String = "",
    val uuid: String = "",
    val type: String = "",
    val title: String = "",
    var data: BannerDataDomain = BannerDataDomain(),
    val criteria: BannerCriteriaDomain = BannerCriteriaDomain(),
) {
    /**
     * Read from data on each access, so reassigning data changes it.
     */
    val image: String
        get() = data.image
}
