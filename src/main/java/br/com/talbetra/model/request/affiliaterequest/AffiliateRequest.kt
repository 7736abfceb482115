/*
 * Carries affiliate and campaign attribution for an order. Gson writes each property under its
 * annotated wire name, so source goes out as utm_source and savedTime as time.
 */
package br.com.talbetra.model.request.affiliaterequest

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Only affiliate must be given. Other strings default to empty, value to 0.0, and savedTime to the
 * clock in epoch milliseconds at the moment the object is built.
 */
data class AffiliateRequest(

        @SerializedName("gclid")
        var gclid: String? = "",

        @SerializedName("affiliate")
        var affiliate: String,

        @SerializedName("codeAffiliate")
        var codeAffiliate: String? = "",

        @SerializedName("campaign")
        var campaign: String? = "",

        @SerializedName("orderId")
        var orderId: String? = "",

        @SerializedName("utm_source")
        var source: String? = "",

        @SerializedName("value")
        var value: Double? = 0.0,

        @SerializedName("time")
        var savedTime: Long = System.currentTimeMillis(),

        @SerializedName("utm_ns_app")
        var utmNsApp: String? = "",

    @field:SerializedName("ranSiteID")
    val ranSiteID: String? = "",

        ) : Serializable
