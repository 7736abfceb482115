/*
 * Converts a possibly null criteria response into its domain form, replacing each missing string
 * with an empty string.
 */
@file:JvmName("BannerCriteriaResponseKt")

package br.com.talbetra.model.response.banner

import br.com.talbetra.model.domain.banner.BannerCriteriaDomain

fun BannerCriteriaResponse?.transformTo(): BannerCriteriaDomain {
    // Arguments are positional, so their order must match the domain constructor; missing
    // millisecond values stay null.
    return BannerCriteriaDomain(
        this?.platform ?: "",
        this?.clusterId ?: "",
        this?.campaign ?: "",
        this?.startDate ?: "",
        this?.endDate ?: "",
        this?.startDateMillis,
        this?.endDateMillis
    )
}
