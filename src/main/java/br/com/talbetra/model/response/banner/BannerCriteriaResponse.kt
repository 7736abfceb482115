/*
 * Holds the nullable platform, date, cluster and campaign criteria of a banner response; the two
 * millisecond fields carry Gson's Expose annotation.
 */
package br.com.talbetra.model.response.banner

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import java.io.Serializable

@Keep
data class BannerCriteriaResponse(
    var platform: String? = null,
    var startDate: String? = null,
    var endDate: String? = null,
    var clusterId: String? = null,
    val campaign: String? = null,

    @Expose
    var startDateMillis: Long? = null,

    @Expose
    var endDateMillis: Long? = null
) : Serializable
