/*
 * Banner criteria: platform, cluster and campaign, each defaulting to empty.
 */
package br.com.talbetra.banner.domain.model

import androidx.annotation.Keep

@Keep
data class BannerCriteriaDomain (
    val platform: String = "",
    val cluster: String = "",
    val campaign: String = ""
)
