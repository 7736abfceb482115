/*
 * Wraps a list of fill-rate requests under the JSON key items.
 */
package com.zenmero.ads.data.remote.model.requests

import com.google.gson.annotations.SerializedName

data class FillRateListRequest(
    @SerializedName("items")
    val items: List<FillRateRequest>
)
