package br.com.talbetra.model.response.affiliate

import com.google.gson.annotations.SerializedName

/**
 * Body of ServicesRetrofit.getNetPro(): the NetPro rules inside the "configuration" object.
 */
data class NetProConfigurationResponse(
    @SerializedName("configuration") val configuration: NetProConfiguration? = null
) {
    data class NetProConfiguration(
        @SerializedName("netPro") val netPro: List<String>? = null
    )
}
