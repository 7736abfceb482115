/*
 * Implements RemoteStoreConfigSource by passing each call straight to ServicesRetrofit. It adds no
 * caching, mapping or error handling, so any exception from the service reaches the caller.
 */
package app.storeconfig

import br.com.talbetra.model.response.storeconfig.ColorConfigResponse
import br.com.talbetra.model.response.storeconfig.StoreConfigResponse

import talbetra.com.napps.network.api.service.ServicesRetrofit

class RetrofitStoreConfigSource(
    val services: ServicesRetrofit
) : RemoteStoreConfigSource {
    override suspend fun fetchStoreConfig(): StoreConfigResponse {
        return services.getStoreConfig()
    }

    override suspend fun fetchColorConfigs(): List<ColorConfigResponse> {
        return services.getColorConfigs()
    }
}
