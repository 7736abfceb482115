/*
 * Converts between network banner types and domain models, and turns a BannerData query into a
 * BannersRequest. The list conversion looks only at the first response's data type, and the
 * single-banner, data and criteria converters build the domain objects from there. Nullable
 * response parts still produce domain objects because every field passes through nullValueToEmpty.
 */
@file:JvmName("BannerRepositoryKt")

package br.com.talbetra.banner.repository

import br.com.talbetra.banner.domain.bannerTransform
import br.com.talbetra.banner.domain.model.BannerCriteriaDomain
import br.com.talbetra.banner.domain.model.BannerData
import br.com.talbetra.banner.domain.model.BannerDataDomain
import br.com.talbetra.banner.domain.model.BannerDomain
import br.com.talbetra.banner.util.emptyValueToNull
import br.com.talbetra.banner.util.nullValueToEmpty
import talbetra.com.napps.network.api.model.request.BannersRequest
import talbetra.com.napps.network.api.model.response.banner.BannerCriteriaResponse
import talbetra.com.napps.network.api.model.response.banner.BannerDataResponse
import talbetra.com.napps.network.api.model.response.banner.BannersResponse

/**
 * Matched against the first response's data.type to choose how the list is converted.
 */
internal const val IMAGE_LIST_TYPE = "IMAGE_LIST"
internal const val IMAGE_TYPE = "IMAGE"

/**
 * Only the first element decides the result. For example, [IMAGE, IMAGE_LIST] yields one banner
 * built from the first element, and an empty list gives a null type and so an empty result.
 */
internal fun List<BannersResponse>.transformTo(): List<BannerDomain> {
    val bannerResponseList = firstOrNull()
    val type = bannerResponseList?.data?.type

    return when (type) {
        // type is non-null only when the first element exists, so this !! is reached only with an
        // element present.
        IMAGE_LIST_TYPE -> bannerResponseList!!.bannerTransform()
        // A single-image response is wrapped as a one-item list.
        IMAGE_TYPE -> listOf(bannerResponseList!!.transformTo())
        else -> emptyList()
    }
}

internal fun BannersResponse.transformTo() = BannerDomain(
    id = id.nullValueToEmpty(),
    uuid = uuid.nullValueToEmpty(),
    data = data.transformTo(),
    criteria = criteria.transformTo()
)

/**
 * The receiver is nullable so that a missing data block still yields a BannerDataDomain.
 */
internal fun BannerDataResponse?.transformTo() = BannerDataDomain(
    type = this?.type.nullValueToEmpty(),
    image = this?.urlImage.nullValueToEmpty(),
    target = this?.urlTarget.nullValueToEmpty(),
    description = this?.alt.nullValueToEmpty()
)

internal fun BannerCriteriaResponse?.transformTo() = BannerCriteriaDomain(
    platform = this?.platform.nullValueToEmpty(),
    cluster = this?.clusterId.nullValueToEmpty(),
    campaign = this?.campaign.nullValueToEmpty()
)

/**
 * platform and clusterIds pass through unchanged, while campaign, idBanner and sellerId go through
 * emptyValueToNull.
 */
internal fun BannerData.transformTo(): BannersRequest = BannersRequest(
    platform = platform,
    campaign = campaign.emptyValueToNull(),
    clusterIds = clusterIds,
    bannerId = idBanner.emptyValueToNull(),
    sellerId = sellerId.emptyValueToNull()
)

/**
 * Converts each key's list with the first-element rule above and keeps every key, including keys
 * whose lists convert to empty.
 */
internal fun Map<String, List<BannersResponse>>.transformTo(): Map<String, List<BannerDomain>> {
    return mapValues { it.value.transformTo() }
}
