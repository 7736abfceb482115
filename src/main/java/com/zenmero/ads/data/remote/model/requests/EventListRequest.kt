/*
 * Wraps event requests as one JSON body, with the list under the "items" key.
 */
package com.zenmero.ads.data.remote.model.requests

import com.google.gson.annotations.SerializedName

data class EventListRequest(
    @SerializedName("items")
    val items: List<EventRequest>
)
