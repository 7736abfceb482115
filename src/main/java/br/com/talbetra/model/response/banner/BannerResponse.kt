/*
 * Maps banner responses into domain banners, choosing the mapping from the first banner's data
 * type. Single image and SKU list banners become one domain banner through transformTo. Image list
 * banners expand through bannerTransform into one domain banner per image, each sharing id, uuid,
 * title and criteria. The map overload applies this to each key's list.
 */
package br.com.talbetra.model.response.banner

import androidx.annotation.Keep
import br.com.talbetra.model.domain.banner.BannerDataDomain
import br.com.talbetra.model.domain.banner.BannerDomain

@Keep
data class BannerResponse(
    var id: String? = null,
    val uuid: String? = null,
    var storeId: String? = null,
    var data: BannerDataResponse? = null,
    var criteria: BannerCriteriaResponse? = null,
    var description: String? = null
)

fun BannerResponse.bannerTransform(): List<BannerDomain> {

    val bannerDomain = BannerDomain(
        id = id.orEmpty(),
        uuid = uuid.orEmpty(),
        title = data?.headline.orEmpty(),
        criteria = criteria.transformTo()
    )

    /**
     * Each image yields a copy of the shared base with its own data, so three images give three
     * banners with one id; null data or images give an empty list.
     */
    return data?.images?.map {
        bannerDomain.copy(
            data = BannerDataDomain(
                isUrlExternal = it.isUrlExternal ?: false,
                type = data?.type.orEmpty(),
                image = it.urlImage.orEmpty(),
                target = it.urlTarget.orEmpty(),
                description = it.title.orEmpty()
            )
        )
    } ?: arrayListOf()
}

fun BannerResponse.transformTo(): BannerDomain = BannerDomain(
    id = id.orEmpty(),
    uuid = uuid.orEmpty(),
    data = data.transformTo(),
    criteria = criteria.transformTo(),
    title = data?.headline.orEmpty()
)

fun List<BannerResponse>.transformTo(): List<BannerDomain> {
    val banner = firstOrNull() ?: return emptyList()
    // Only the first response is inspected and later ones are ignored; a null type or an
    // unrecognised type string returns an empty list.
    return when (banner.data?.type ?: return emptyList()) {
        IMAGE_TYPE, SKU_LIST_TYPE -> listOf(banner.transformTo())
        IMAGE_LIST_TYPE -> banner.bannerTransform()
        else -> emptyList()
    }
}

fun Map<String, List<BannerResponse>>.transformTo(): Map<String, List<BannerDomain>> =
        mapValues { it.value.transformTo() }

const val SKU_LIST_TYPE = "SKU_LIST"
const val IMAGE_LIST_TYPE = "IMAGE_LIST"
const val IMAGE_TYPE = "IMAGE"
