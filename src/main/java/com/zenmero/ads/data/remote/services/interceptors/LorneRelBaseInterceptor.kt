/*
 * Adds ad-tracking headers to each request it intercepts and turns any failure into a synthetic
 * 500 response instead of throwing. Subclasses supply only channelKey. The header values come from
 * the initial configuration held by the AppContainer singleton, which must be initialized before
 * requests go out.
 */
package com.zenmero.ads.data.remote.services.interceptors

import android.content.Context
import com.zenmero.ads.R
import com.zenmero.ads.data.local.model.InitialConfig
import com.zenmero.ads.di.AppContainer
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import okhttp3.internal.http2.ConnectionShutdownException
import java.io.IOException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.UUID

 abstract class LorneRelBaseInterceptor(internal val context: Context) : Interceptor {
    private val appContainer: AppContainer by lazy { AppContainer.instance }

    /**
     * Throws IllegalStateException when the container is not initialized, so the lazy appContainer
     * is never read before initialization.
     */
    internal suspend fun getInitialConfig() : InitialConfig {
        if(!AppContainer.initialized())
                throw IllegalStateException(
                    "[LorneRel] AppContainer not initialized"
                )

        return appContainer.getInitialConfigUseCase()
    }

    abstract val channelKey: String

    /**
     * runBlocking lets OkHttp's synchronous Interceptor call the suspend config lookup, blocking
     * the network thread until it returns.
     */
    override fun intercept(chain: Interceptor.Chain): Response = runBlocking {
        val originalRequest = chain.request()

        try {
            val initialConfig = getInitialConfig()

            // A new random UUID gives each request its own adRequestId.
            val request = originalRequest.newBuilder()
                .addHeader("adRequestId", UUID.randomUUID().toString())
                .addHeader("publisherId", initialConfig.storeId)
                .addHeader("channel", channelKey)
                .addHeader("platform", "Android")
                .addHeader("ga_traking", initialConfig.gaTracking)
                .addHeader("user-agent", initialConfig.userAgent)
                .build()

            return@runBlocking chain.proceed(request)
        } catch (e: Exception) {
            // This also catches exceptions thrown by chain.proceed. The order of the cases matters
            // because SocketTimeoutException and UnknownHostException are IOException subclasses
            // and would otherwise get the generic message.
            val errorMessage = when(e) {
                is SocketTimeoutException -> context.getString(R.string.socket_timeout_message)
                is UnknownHostException -> context.getString(R.string.unknown_host_message)
                is ConnectionShutdownException -> context.getString(R.string.connection_shutdown_message)
                is IOException -> context.getString(R.string.io_exception_message)
                is IllegalStateException -> e.message.toString()
                else -> e.message.toString()
            }

            // Callers get an unsuccessful HTTP 500 response with the message as its status text
            // and the exception text wrapped in braces as the body.
            return@runBlocking Response.Builder()
                .request(originalRequest)
                .protocol(Protocol.HTTP_1_1)
                .code(500)
                .message(errorMessage)
                .body("{$e}".toResponseBody(null))
                .build()
        }
    }
}
