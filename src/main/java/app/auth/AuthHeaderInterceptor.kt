/*
 * Adds a bearer Authorization header, built from the holder's repository, and a JSON Content-Type
 * header to each request passing through OkHttp.
 */
package app.auth

import okhttp3.Interceptor
import okhttp3.Response

class AuthHeaderInterceptor(private val holder: TokenRepositoryHolder) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val newRequestBuilder = chain.request().newBuilder()
            .addHeader("Authorization", "Bearer ${holder.repository.authorization}")
            .addHeader("Content-Type", "application/json")

        return chain.proceed(newRequestBuilder.build())
    }

}
