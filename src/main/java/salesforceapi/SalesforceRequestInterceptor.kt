/*
 * Adds an Accept header of application/json to each request, replacing any Accept already set, and
 * passes the request on down the chain.
 */
package salesforceapi

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Sends every Salesforce API request as JSON.
 */
object SalesforceRequestInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request().newBuilder()
            .header("Accept", "application/json")
            .build()
        return chain.proceed(request)
    }
}
