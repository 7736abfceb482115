/*
 * Expands one banner response into domain banners, one per image; JvmName fixes the Java class
 * name that holds this top-level function.
 */
@file:JvmName("FilterBannerUseCaseKt")

package br.com.talbetra.banner.domain

import br.com.talbetra.banner.domain.model.BannerDataDomain
import br.com.talbetra.banner.domain.model.BannerDomain
import br.com.talbetra.banner.repository.transformTo
import br.com.talbetra.banner.util.nullValueToEmpty

import talbetra.com.napps.network.api.model.response.banner.BannersResponse

fun BannersResponse.bannerTransform(): List<BannerDomain> {
    val domain = BannerDomain(
        id = id.nullValueToEmpty(),
        uuid = uuid.nullValueToEmpty(),
        criteria = criteria.transformTo()
    )

    // Missing data or images yields an empty list; a response with three images gives three
    // banners that differ only in data.
    return data?.images?.map {
        // Null type, URLs or title become empty strings.
        domain.copy(
            data = BannerDataDomain(
                type = data?.type ?: "",
                image = it.urlImage ?: "",
                target = it.urlTarget ?: "",
                description = it.title ?: ""
            ))
    } ?: ArrayList()
}
