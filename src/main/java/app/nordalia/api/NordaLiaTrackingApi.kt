/*
 * Retrofit definition of three suspend tracking calls with no return value. Click and page-view
 * events travel entirely as GET query parameters. Orders are POSTed with the request object as the
 * body and only shcode in the query. The private constants keep path and query names in one place.
 * The paths are relative, so the Retrofit base URL decides the host.
 */
package app.nordalia.api

import talbetra.com.napps.network.api.nordalia.model.NordaLiaTrackingOrderRequest
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query

private const val SMART_HINT_CLICK_PATH = "click"
private const val SMART_HINT_PAGE_VIEW_PATH = "pageView"
private const val SMART_HINT_ORDERS_PATH = "order"

private const val PARAM_CLICK_FEATURE = "clickFeature"
private const val PARAM_SH_CODE = "shcode"
private const val PARAM_ANONYMOUS_CONSUMER = "anonymousConsumer"
private const val PARAM_CLICK_PRODUCT = "clickProduct"
private const val PARAM_PRODUCT_ID = "productId"
private const val PARAM_ORIGIN = "origin"
private const val PARAM_TERM = "term"
private const val PARAM_POSITION = "position"
private const val PARAM_SESSION = "session"
private const val PARAM_DATE = "date"
private const val PARAM_URL = "url"
private const val PARAM_PAGE_TYPE = "pageType"
private const val PARAM_ELAPSED_TIME = "elapsedTime"

interface NordaLiaTrackingApi {

    @GET(SMART_HINT_CLICK_PATH)
    @Headers("Content-Type: application/json")
    suspend fun sendClick(
            @Query(PARAM_SH_CODE) sh: String,
            @Query(PARAM_ANONYMOUS_CONSUMER) anonymousConsumer: String,
            @Query(PARAM_SESSION) session: String,
            @Query(PARAM_CLICK_PRODUCT) clickProduct: String?,
            @Query(PARAM_PRODUCT_ID) productId: String,
            @Query(PARAM_ORIGIN) origin: String,
            @Query(PARAM_PAGE_TYPE) pageType: String?,
            @Query(PARAM_CLICK_FEATURE) clickFeature: String?,
            @Query(PARAM_TERM) searchTerm: String?,
            @Query(PARAM_POSITION) searchPosition: Int,
            @Query(PARAM_DATE) searchDate: String
    )

    /**
     * Uses the same shcode, anonymousConsumer and session parameters as sendClick. The date
     * arrives as an already formatted String, so the caller chooses its format.
     */
    @GET(SMART_HINT_PAGE_VIEW_PATH)
    @Headers("Content-Type: application/json")
    suspend fun sendPageView(
            @Query(PARAM_SH_CODE) sh: String,
            @Query(PARAM_ANONYMOUS_CONSUMER) anonymousConsumer: String,
            @Query(PARAM_SESSION) session: String,
            @Query(PARAM_URL) url: String,
            @Query(PARAM_ORIGIN) origin: String,
            @Query(PARAM_PAGE_TYPE) pageType: String?,
            @Query(PARAM_ELAPSED_TIME) elapsedTime: Int,
            @Query(PARAM_DATE) date: String
    )

    /**
     * The body is serialized by whichever converter the Retrofit instance is built with.
     */
    @POST(SMART_HINT_ORDERS_PATH)
    @Headers("Content-Type: application/json")
    suspend fun sendOrder(
            @Query(PARAM_SH_CODE) sh: String,
            @Body nordaLiaTrackingOrder: NordaLiaTrackingOrderRequest
    )
}
