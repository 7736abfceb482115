package br.com.talbetra.model.response.banner

import androidx.annotation.Keep

/**
 * data and criteria may be null; their transformTo extensions accept null receivers.
 */
@Keep
data class BannerResponse(
    var id: String? = null,
    val uuid: String? = null,
    var storeId: String? = null,
    var data: BannerDataResponse? = null,
    var criteria: BannerCriteriaResponse? = null,
    var description: String? = null
)
