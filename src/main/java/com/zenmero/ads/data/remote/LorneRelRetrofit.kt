/*
 * Builds Retrofit services for three hosts, each on its own new OkHttp client. provideRetrofit
 * sets the shared timeouts and adds an interceptor chosen by ZenmeroInterceptorType. In debug it
 * also adds header logging. The three public getters call it with a base URL and create the
 * service interface. Nothing is cached, so every getter call makes a new client and Retrofit.
 */
package com.zenmero.ads.data.remote

import android.content.Context
import com.google.gson.Gson
import com.zenmero.ads.data.remote.services.LorneRelBannersService
import com.zenmero.ads.data.remote.services.LorneRelMobileApiService
import com.zenmero.ads.data.remote.services.LorneRelService
import com.zenmero.ads.data.remote.services.interceptors.LorneRelBannersInterceptor
import com.zenmero.ads.data.remote.services.interceptors.LorneRelBaseInterceptor
import com.zenmero.ads.data.remote.services.interceptors.LorneRelInterceptor
import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

internal class LorneRelRetrofit(
    private val context: Context,
    private val isDebug: Boolean
) {

    /**
     * The when has no else branch, so a new ZenmeroInterceptorType constant needs a branch here
     * before the code compiles.
     */
    private fun getAdsInterceptorByType(type: ZenmeroInterceptorType): LorneRelBaseInterceptor =
        when (type) {
            ZenmeroInterceptorType.DEFAULT -> LorneRelInterceptor(context)
            ZenmeroInterceptorType.BANNERS -> LorneRelBannersInterceptor(context)
        }

    private fun getHttpLoggingInterceptor(): Interceptor {
        val interceptor = HttpLoggingInterceptor()
        // HEADERS logs request and response lines with their headers, never bodies.
        interceptor.level = HttpLoggingInterceptor.Level.HEADERS
        return interceptor
    }

    private fun provideRetrofit(
        url: String,
        type: ZenmeroInterceptorType = ZenmeroInterceptorType.DEFAULT
    ): Retrofit {
        // Interceptors run in the order added, so the ads interceptor runs before logging and
        // debug logs show the request as it leaves that interceptor.
        val builderHttpClient = OkHttpClient.Builder()
            .readTimeout(READ_TIMEOUT, TimeUnit.SECONDS)
            .connectTimeout(CONNECT_TIMEOUT, TimeUnit.SECONDS)
            .writeTimeout(WRITE_TIMEOUT, TimeUnit.SECONDS)
            .retryOnConnectionFailure(true)
            .addInterceptor(getAdsInterceptorByType(type))
        if (isDebug) {
            builderHttpClient.addInterceptor(getHttpLoggingInterceptor())
        }
        val httpClient = builderHttpClient.build()

        return Retrofit.Builder()
            .addConverterFactory(GsonConverterFactory.create(Gson()))
            .client(httpClient)
            .baseUrl(url)
            .build()
    }

    fun getBannersService(): LorneRelBannersService = provideRetrofit(
        url = "https://ads-query-staging.example/",
        type = ZenmeroInterceptorType.BANNERS
    ).create(LorneRelBannersService::class.java)

    fun getMobileService(): LorneRelMobileApiService = provideRetrofit(
        url = "https://prd-free-mobile-api.example/"
    ).create(LorneRelMobileApiService::class.java)

    /**
     * Only this service switches host on isDebug; the banners and mobile URLs stay the same in
     * both modes.
     */
    fun getService(): LorneRelService = provideRetrofit(
        url = if (isDebug) {
            "https://hmg-ads-collector.example/"
        } else {
            "https://ads-collector.example/"
        }
    ).create(LorneRelService::class.java)

    companion object {
        // All three timeouts are in seconds, because provideRetrofit passes TimeUnit.SECONDS with
        // each.
        const val CONNECT_TIMEOUT = 10L
        const val READ_TIMEOUT = 10L
        const val WRITE_TIMEOUT = 10L
    }
}
