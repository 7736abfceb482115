/*
 * Retrofit interface with two POST calls, each returning an RxJava Observable: a token refresh
 * sent to a caller-supplied URL, and an event list upload.
 */
package app.auth

import io.reactivex.Observable
import talbetra.com.napps.network.api.model.request.RefreshTokenRequest
import talbetra.com.napps.network.api.model.request.SalesforceEventRequest
import talbetra.com.napps.network.api.model.response.RefreshTokenResponse
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Url

interface TokenEventApi {

    @POST
    fun refreshToken(
        @Url url: String,
        @Body tokenRefreshRequest: RefreshTokenRequest,
    ): Observable<RefreshTokenResponse>

    /**
     * externalId fills the key segment of the path.
     */
    @POST("/hub/v1/dataevents/key:{externalId}/rowset")
    fun postEvent(@Path("externalId") externalId: String, @Body event: List<SalesforceEventRequest>): Observable<ArrayList<SalesforceEventRequest>>

}
