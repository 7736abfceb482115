/*
 * Converts a possibly null banner data response into domain data, replacing each missing value
 * with an empty string or list.
 */
@file:JvmName("BannerDataResponseKt")

package br.com.talbetra.model.response.banner

import br.com.talbetra.model.domain.banner.BannerDataDomain

fun BannerDataResponse?.transformTo(): BannerDataDomain {
    val type = this?.type ?: ""
    val urlImage = this?.urlImage ?: ""
    val urlTarget = this?.urlTarget ?: ""
    val alt = this?.alt ?: ""
    val skus = this?.skus ?: emptyList()
    val subtitle = this?.subtitle ?: ""
    val size = this?.size ?: ""
    // Headline and images are not carried over here; urlImage becomes image, urlTarget becomes
    // target and alt becomes description.
    return BannerDataDomain(
        type = type,
        image = urlImage,
        skus = skus,
        subtitle = subtitle,
        size = size,
        target = urlTarget,
        description = alt
    )
}
