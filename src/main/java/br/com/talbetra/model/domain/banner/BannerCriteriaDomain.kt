/*
 * Holds banner targeting criteria: a platform, a cluster, a campaign and an optional date range.
 */
package br.com.talbetra.model.domain.banner

import androidx.annotation.Keep

/**
 * Each date is kept both as a string and as a nullable millisecond value, and the constructor does
 * not derive one from the other.
 */
@Keep
data class BannerCriteriaDomain(
    var platform: String = "",
    val cluster: String = "",
    val campaign: String = "",
    var startDate: String? = "",
    var endDate: String? = "",
    var startDateMillis: Long? = null,
    var endDateMillis: Long? = null
)
