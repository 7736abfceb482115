/*
 * Ties a banner's identifiers and store to its content and criteria; every nested type is
 * Serializable, so the whole record serializes together.
 */
package talbetra.com.napps.network.api.model.response.banner

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class BannersResponse(
    var id: String? = null,
    val uuid: String? = null,
    var storeId: String? = null,
    var data: BannerDataResponse? = null,
    var criteria: BannerCriteriaResponse? = null
) : Serializable
