package br.com.talbetra.model.response.affiliate

import com.google.gson.annotations.SerializedName

/**
 * Body of ServicesRetrofit.getNetPro(): the NetPro rules at the path it asks for, "configuration.netpro".
 */
data class NetProConfigurationResponse(
    @SerializedName("configuration") val configuration: NetProConfiguration? = null
) {
    data class NetProConfiguration(
        @SerializedName("netpro") val netPro: List<String>? = null
    )
}
