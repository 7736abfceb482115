/*
 * Each call builds a new Retrofit instance and service proxy, with RxJava 2 call adapters and Gson
 * bodies, and caches nothing between calls.
 */
package app.network

import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import talbetra.com.napps.network.api.service.ServicesRetrofit
import talbetra.com.napps.repository.Repository

/**
 * Builds the app's ServicesRetrofit against the back end that the repository names.
 */
object RetrofitServiceFactory {

    @JvmStatic
    @JvmOverloads
    fun createService(repository: Repository, httpClient: OkHttpClient.Builder = OkHttpClient.Builder()): ServicesRetrofit {
        // Retrofit rejects a base URL whose path does not end in a slash.
        return Retrofit.Builder()
            .client(httpClient.build())
            .baseUrl(repository.getBaseUrl())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(ServicesRetrofit::class.java)
    }
}
