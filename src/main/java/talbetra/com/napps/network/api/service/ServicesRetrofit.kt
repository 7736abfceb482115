/*
 * Declares the HTTP endpoints that Retrofit turns into a client: each annotated method becomes one
 * request whose URL, query, path, headers and body come from its annotations and arguments.
 * Methods either return RxJava 2 types (Single, Completable, Observable, Flowable), which send
 * nothing until subscribed, or are suspend functions called from a coroutine. Suspend methods with
 * a plain return type hand back the decoded body and throw on a non-2xx status, while those
 * returning Response<Unit> hand back every status and leave the check to the caller. The interface
 * holds no state; its proxy comes from Retrofit.create, which supplies the base URL, converters
 * and call adapters.
 */
package talbetra.com.napps.network.api.service

import br.com.talbetra.model.request.belvarel.BelvaRelData
import br.com.talbetra.model.request.fulfillment.ShippingItem
import br.com.talbetra.model.request.login.LoginRequest
import br.com.talbetra.model.request.otpauthentication.GenerateOTPCodeRequest
import br.com.talbetra.model.request.postalcode.PostalCodeSkuListEligibleRequest
import br.com.talbetra.model.response.affiliate.NetProConfigurationResponse
import br.com.talbetra.model.response.banner.BannerResponse
import br.com.talbetra.model.response.customcontent.CustomContentResponse
import br.com.talbetra.model.response.torranix.TorraNix
import br.com.talbetra.model.response.forgotpassword.ForgotPasswordResponse
import br.com.talbetra.model.response.fulfillment.ShippingInformationResponse
import br.com.talbetra.model.response.login.LoginResponse
import br.com.talbetra.model.response.otpauthentication.GenerateOTPCodeResponse
import br.com.talbetra.model.response.postalcode.PostalCodeEligibleResponse
import br.com.talbetra.model.response.postalcode.PostalCodeSkuEligibleResponse
import br.com.talbetra.model.response.postalcode.PostalCodeSkuListEligibleResponse
import br.com.talbetra.model.response.postalcode.ZipCodeResponse
import br.com.talbetra.model.response.product.ProductPriceResponse
import br.com.talbetra.model.response.recommendations.Recommendation
import br.com.talbetra.model.response.requestcredentials.RequestCredentialsResponse
import br.com.talbetra.model.response.search.SearchSuggestionsRecommendationsResponse
import br.com.talbetra.model.response.softLogin.SoftLoginResponse
import br.com.talbetra.model.response.storeconfig.ColorConfigResponse
import br.com.talbetra.model.response.storeconfig.StoreConfigResponse

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.Single

import java.util.ArrayList
import java.util.HashMap

import talbetra.com.napps.network.api.model.RefreshFreedomTokenRequest
import talbetra.com.napps.network.api.model.RefreshFreedomTokenResponse
import talbetra.com.napps.network.api.model.request.AddWishListRequest
import talbetra.com.napps.network.api.model.request.AskQuestionRequest
import talbetra.com.napps.network.api.model.request.PricesCampaign
import talbetra.com.napps.network.api.model.request.ReportReviewRequest
import talbetra.com.napps.network.api.model.request.ResetPasswordRequest
import talbetra.com.napps.network.api.model.request.updateData.ConfirmationHashUpdateDataRequest
import talbetra.com.napps.network.api.model.request.updateData.UpdateDataEmailResponse
import talbetra.com.napps.network.api.model.request.updateData.UpdateDataHashResponse
import talbetra.com.napps.network.api.model.request.updateData.UpdateDataPhoneResponse
import talbetra.com.napps.network.api.model.request.updateData.UpdateEmailDataRequest
import talbetra.com.napps.network.api.model.request.updateData.UpdatePhoneDataRequest
import talbetra.com.napps.network.api.model.request.search.SimilarSearchRequest
import talbetra.com.napps.network.api.model.response.ImageSearchResponse
import talbetra.com.napps.network.api.model.response.magaludelivery.LocationStoreResponse
import talbetra.com.napps.network.api.model.response.magaludelivery.StoreResponse
import talbetra.com.napps.network.api.model.response.PriceCampaignResponse
import talbetra.com.napps.network.api.model.response.RecommendationsSimpleResponse
import talbetra.com.napps.network.api.model.response.ResetPasswordResponse
import talbetra.com.napps.network.api.model.response.SearchResponse
import talbetra.com.napps.network.api.model.response.ShippingResponse
import talbetra.com.napps.network.api.model.response.WishListResponse
import talbetra.com.napps.network.api.model.response.WishProductResponse
import talbetra.com.napps.network.api.model.response.weltalor.WeltaLorVersionResponse
import talbetra.com.napps.network.api.model.response.navigation.NavigationResponse
import talbetra.com.napps.network.api.model.response.offeronsite.OfferOnSiteResponse
import talbetra.com.napps.network.api.model.response.bravovel.AllItemsBodyResponse
import talbetra.com.napps.network.api.model.response.review.ReviewsDetail
import talbetra.com.napps.network.api.model.response.sellerpage.SellerPageFullResponse
import talbetra.com.napps.network.api.model.response.sellerpage.SellerPageSimpleResponse
import talbetra.com.napps.network.api.model.response.virtualdressingroom.VirtualDressingRoomProductExistResponse

import okhttp3.MultipartBody

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url
import talbetra.com.napps.network.api.model.request.ncard.NcardSendFullFormRequest
import talbetra.com.napps.network.api.model.response.NcardFormResponse
import talbetra.com.napps.network.api.model.response.NcardFullFormResponse
import talbetra.com.napps.network.api.model.response.UpsellRecommendationResponse
import talbetra.com.napps.network.api.model.response.exchanges.ExchangesResponse
import talbetra.com.napps.network.api.model.response.ncard.NcardPreApprovedResponse
import talbetra.com.napps.network.api.model.response.ncard.NcardUserDataResponse
import talbetra.com.napps.network.api.model.response.upsell.UpSellResponse

/**
 * Paths that start with a slash resolve against the host root and drop any path in the base URL,
 * while paths without one are appended to the base URL's path. With a base ending in /api/,
 * ts/navigate lands under /api/ but /ts/pickupstore/location lands at the host root. Both forms
 * appear below, so adding or removing a leading slash changes the target whenever the base URL has
 * a path.
 */
interface ServicesRetrofit {

    /**
     * Retrofit sends the campaign header with the literal value %s and does no formatting of its
     * own, so any substitution has to happen later in the OkHttp chain.
     */
    @GET("v2/autocomplete")
    @Headers("campaign: %s")
    suspend fun getAutocompleteSuggestions(
        @Query(value = "q") query: String,
        @Query(value = "maxSuggestions") maxSuggestions: Int,
    ): SearchSuggestionsRecommendationsResponse

    /**
     * The fixed query string in the path is kept and deviceId is appended after it, giving
     * ...&complete=true&deviceId=<value>. The Observable emits at most once, because one HTTP call
     * yields one body.
     */
    @GET("/recommendations/list?name=home&source=app&complete=true")
    @Headers("campaign: %s")
    fun getHomeRecommendations(@Query(value = "deviceId") deviceSourceId: String): Observable<List<Recommendation>>

    /**
     * Same endpoint as fetchWishList below; this copy is for RxJava callers and that one for
     * coroutines. Arguments go out in order, e.g. size=20&page=1.
     */
    @GET("ts/wishlist/v2/customer/wishlist")
    fun getWishList(
        @Query(value = "size") size: Int,
        @Query(value = "page") page: Int
    ): Single<WishListResponse>

    @GET("ts/wishlist/v2/customer/wishlist")
    suspend fun fetchWishList(
        @Query(value = "size") size: Int,
        @Query(value = "page") page: Int
    ): WishListResponse

    /**
     * Path values are URL-encoded, so a productCode containing a slash becomes %2F and stays one
     * path segment. The Completable only completes or errors; any response body is ignored.
     */
    @DELETE("/ts/wishlist/customer/products/{productCode}")
    fun deleteWishListProduct(@Path(value = "productCode") productCode: String): Completable

    /**
     * Unlike the DELETE above, this path has no leading slash, so it resolves relative to the base
     * URL's path.
     */
    @GET("ts/wishlist/customer/products/{productCode}")
    fun getWishListProduct(@Path(value = "productCode") productCode: String): Single<WishProductResponse>

    /**
     * The request object is written as the body by the configured converter; success is signalled
     * only by completion.
     */
    @POST("ts/wishlist/customer/products")
    fun addWishListProduct(@Body addWishListRequest: AddWishListRequest): Completable

    @GET("/recommendations/dordetro?source=app")
    @Headers(value = ["campaign: %s"])
    fun getDordeTroRecommendations(
        @Query(value = "productId") productCode: String,
        @Query(value = "deviceId") deviceId: String,
        @Query(value = "numberOfProducts") numberOfProducts: Int
    ): Single<RecommendationsSimpleResponse>

    @POST("/ts/reviews/report/review")
    fun reportReview(@Body reportReviewRequest: ReportReviewRequest): Completable

    @POST("/ts/reviews/questions")
    fun askQuestion(@Body askQuestionRequest: AskQuestionRequest): Completable

    /**
     * onlyWithPhotos is sent as true or false, and rating is sent as given; only a null value
     * would drop a query parameter, so an empty rating still sends rating= with no value.
     */
    @GET("ts/reviews/{codeProduct}/detail")
    suspend fun getReviewsDetail(
        @Path(value = "codeProduct") codeProduct: String,
        @Query(value = "page") page: Int,
        @Query(value = "reviewsPerPage") reviewsPerPage: Int,
        @Query(value = "onlyWithPhotos") onlyWithPhotos: Boolean,
        @Query(value = "rating") rating: String
    ): ReviewsDetail

    @GET("ts/reviews/sellers/{sellerId}/detail")
    suspend fun getSellerReviewsDetail(
        @Path(value = "sellerId") sellerId: String,
        @Query(value = "page") page: Int,
        @Query(value = "reviewsPerPage") reviewsPerPage: Int,
    ): ReviewsDetail

    /**
     * The path argument is sent as a query parameter rather than a URL segment, so its slashes do
     * not change the endpoint.
     */
    @GET("ts/navigate")
    fun getNavigation(
        @Query(value = "path") path: String
    ): Single<NavigationResponse>

    //Reset Password
    @PUT("/f47dd6f/newlogin/reset/password/confirmation/{codeMail}")
    fun resetPassword(
        @Path(value = "codeMail") codeMail: String,
        @Body body: ResetPasswordRequest
    ): Single<ResetPasswordResponse>

    //IMAGE SEARCH
    @Multipart
    @POST("image-search-proxy/search")
    fun searchImage(@Part file: MultipartBody.Part): Single<ImageSearchResponse>

    /**
     * Returns the same SearchResponse type as searchByUrl, so both can feed the same result
     * handling.
     */
    @POST("image-search-proxy/similar")
    fun getProductBySimilar(@Body request: SimilarSearchRequest): Single<SearchResponse>

    @GET("/ts/pickupstore/location")
    fun fetchZenmeroLocation(): Single<LocationStoreResponse>

    /**
     * Three overloads share this endpoint and differ only in which query parameters they send;
     * Kotlin picks one by argument count: two, three or five Strings.
     */
    @GET("/ts/pickupstore/stores")
    fun fetchStoreZenmero(
        @Query(value = "zipCode") zipCode: String,
        @Query(value = "sort") sort: String
    ): Single<List<StoreResponse>>

    @GET("/ts/pickupstore/stores")
    fun fetchStoreZenmero(
        @Query(value = "state") state: String,
        @Query(value = "city") city: String,
        @Query(value = "district") district: String
    ): Single<List<StoreResponse>>

    /**
     * Sends all five parameters in declaration order: state, city, district, zipCode, sort.
     */
    @GET("/ts/pickupstore/stores")
    fun fetchStoreZenmero(
        @Query(value = "state") state: String,
        @Query(value = "city") city: String,
        @Query(value = "district") district: String,
        @Query(value = "zipCode") zipCode: String,
        @Query(value = "sort") sort: String
    ): Single<List<StoreResponse>>

    @GET("/ts/preference/allitems")
    fun getAllPreferenceItems(): Single<List<AllItemsBodyResponse>>

    /**
     * Carries a static not-campaign header instead of the campaign placeholder used elsewhere.
     */
    @PUT("/customers/secure/me/phone")
    @Headers("not-campaign: true")
    fun updatePhone(@Body requestBody: UpdatePhoneDataRequest): Single<UpdateDataPhoneResponse>

    /**
     * Each query value is converted with toString, so a width of 10.5f is sent as width=10.5 and
     * 1f as width=1.0. The Flowable emits one map per call, keyed by string.
     */
    @GET("ts/pdp/shipping")
    fun getShippingOptions(
        @Query(value = "zipCode") zipCode: String,
        @Query(value = "sku") sku: String,
        @Query(value = "sellerId") sellerId: Int,
        @Query(value = "width") width: Float,
        @Query(value = "height") height: Float,
        @Query(value = "depth") depth: Float,
        @Query(value = "weight") weight: Int,
        @Query(value = "preSale") preSale: Boolean,
        @Query(value = "canBeTransportedByAir") canBeTransportedByAir: Boolean,
        @Query(value = "priceWithDiscounts") priceWithDiscounts: Int
    ): Flowable<HashMap<String, List<ShippingResponse>>>

    /**
     * The token is URL-encoded into the path, and the confirmation request goes as the body.
     */
    @PUT("/customers/secure/me/personal-info/change/confirm/{token}")
    @Headers("not-campaign: true")
    fun confirmUpdateDataHash(
        @Path(value = "token") token: String,
        @Body confirmationHashUpdateDataRequest: ConfirmationHashUpdateDataRequest
    ): Single<UpdateDataHashResponse>

    @GET("/ts/customers/secure/me/orders/{orderCode}/payment/status")
    fun checkPaymentStatus(@Path(value = "orderCode") orderCode: String): Single<talbetra.com.napps.network.api.model.response.CheckPaymentStatusResponse>

    /**
     * Uses POST where updatePhone uses PUT, and a /ts path with v2, so the two update calls are
     * not interchangeable.
     */
    @POST("/ts/customers/v2/secure/me/email")
    @Headers("not-campaign: true")
    fun updateEmail(@Body requestBody: UpdateEmailDataRequest): Single<UpdateDataEmailResponse>

    /**
     * zipCode is nullable; when null, Retrofit omits the zipcode parameter and requests the
     * endpoint with no filter value.
     */
    @GET("ts/zipcode")
    fun getZipCodes(@Query(value = "zipcode") zipCode: String?): Single<List<ZipCodeResponse>>

    /**
     * Three values fill path segments and one goes into the query, e.g. sku 123, seller 4 and zip
     * 01000000 with 1999 give .../sku/123/4/01000000?priceWithDiscounts=1999.
     */
    @GET("/ts/promotion/freeshipping/sku/{sku}/{sellerId}/{zipCode}")
    fun fetchFreeShippingForSku(
        @Path(value = "sku") sku: String,
        @Path(value = "sellerId") sellerId: String,
        @Path(value = "zipCode") zipCode: String,
        @Query(value = "priceWithDiscounts") priceWithDiscounts: Int
    ): Single<PostalCodeSkuEligibleResponse>

    @GET("/ts/promotion/freeshipping/{zipCode}/eligible")
    fun fetchEligibleFreeShipping(@Path(value = "zipCode") zipCode: String): Single<PostalCodeEligibleResponse>

    /**
     * The zip code goes in the path while the SKU list travels in the body, so one call covers
     * many SKUs.
     */
    @POST("/ts/promotion/freeshipping/sku/{zipCode}")
    fun fetchFreeShippingForSkuList(
        @Path(value = "zipCode") zipCode: String,
        @Body request: PostalCodeSkuListEligibleRequest
    ): Single<PostalCodeSkuListEligibleResponse>

    /**
     * sellerId is an Int, so it is written in decimal, e.g. sellerId=42.
     */
    @GET("ts/pageofseller/banner")
    fun fetchSellerPageBanner(
        @Query(value = "sellerId") sellerId: Int,
        @Query(value = "idBanner") idBanner: String,
        @Query(value = "platform") platform: String
    ): Single<SellerPageSimpleResponse>

    @GET("ts/pageofseller/simple/{sellerId}")
    fun fetchSellerPageSimple(@Path(value = "sellerId") sellerId: Int): Single<SellerPageSimpleResponse>

    @GET("/ts/pageofseller/full/{sellerId}")
    fun getSellerPageFull(@Path(value = "sellerId") sellerId: Int): Single<SellerPageFullResponse>

    /**
     * A null otpCode drops the header entirely instead of sending an empty one.
     */
    @POST("/v3/ts/f47dd6f/newlogin/reset/password")
    fun forgotPassword(
        @Header("otpCode") otpCode: String?,
        @Body forgotPasswordRequest: LoginRequest
    ): Single<ForgotPasswordResponse>

    @Headers(value = ["Content-Type: application/json"])
    @POST("/ts/v3/authcode/f47dd6f/login")
    fun loginWithAuthCode(
        @Header("code") code: String,
        @Header("codeverifier") codeVerifier: String,
        @Body body: LoginRequest
    ): Single<LoginResponse>

    @POST("/otp/generate")
    fun generateOTPCode(@Body requestBody: GenerateOTPCodeRequest): Single<GenerateOTPCodeResponse>

    /**
     * The whole URL comes from the argument; a relative one resolves against the base URL. The two
     * static headers are added on top.
     */
    @GET
    @Headers(value = ["campaign: %s", "X-NS-WaitingRoom: true"])
    fun searchByUrl(@Url url: String): Single<SearchResponse>

    @GET("/pdp/customcontent")
    fun getCustomContent(@Query("sku") sku: String): Single<CustomContentResponse>

    /**
     * Suspend: returns the decoded body or throws on a non-2xx status.
     */
    @GET("/ts/storeconfig/api/store")
    suspend fun getStoreConfig(): StoreConfigResponse

    @GET("/ts/featured-categories")
    suspend fun getFeaturedCategories(): ArrayList<TorraNix>

    @GET("/ts/soft-login")
    fun getSoftLogin(): Single<SoftLoginResponse>

    /**
     * The response body is returned as a String, which needs a converter able to produce String
     * from any URL passed in.
     */
    @GET
    fun getContentByUrl(@Url url: String): Single<String>

    /**
     * The fixed paths query and the profileid header go with every call; nothing is taken from the
     * caller.
     */
    @GET("/storeconfig/api/profile?paths=configuration.netpro")
    @Headers("profileid: mobile-api")
    suspend fun getNetPro(): NetProConfigurationResponse

    /**
     * instagramPath is URL-encoded into one segment, so a slash inside it becomes %2F. Each null
     * query argument is omitted, and clusterId repeats once per element: clusterId listOf("a","b")
     * with size 10 and the rest null sends clusterId=a&clusterId=b&size=10 plus platform.
     */
    @GET("/ts/banners/{instagramPath}")
    fun getBanners(
        @Path(value = "instagramPath") instagramPath: String,
        @Query(value = "platform") platform: String,
        @Query(value = "idBanner") idBanner: String?,
        @Query(value = "clusterId") clusterId: List<String>?,
        @Query(value = "sellerId") sellerId: String?,
        @Query(value = "campaign") campaign: String?,
        @Query(value = "size") size: Int?,
        @Query(value = "cityCode") cityCode: Int?,
        @Query(value = "uf") uf: String?,
    ): Single<List<BannerResponse>>

    /**
     * Despite its name, the argument is used as the whole request URL, resolved against the base
     * URL if relative.
     */
    @GET
    fun getVirtualDressingRoomProductExists(@Url productCode: String): Single<VirtualDressingRoomProductExistResponse>

    /**
     * Every element of clusterIds becomes its own clusterIds=value pair; an empty list sends no
     * such parameter.
     */
    @GET("/offer/onsite/exists")
    fun offerOnSite(@Query(value = "clusterIds") clusterIds: List<String>): Single<OfferOnSiteResponse>

    @GET("/tracking")
    fun getRequestCredentials(): Single<RequestCredentialsResponse>

    @GET("/ts/version/details")
    fun getVersionDetails(): Single<WeltaLorVersionResponse>

    /**
     * The campaign placeholder header goes out with the request, and the prices object is the
     * body.
     */
    @POST("/ts/campaign/cart/discount")
    @Headers("campaign: %s")
    fun postCartDiscountCampaign(@Body priceCampaign: PricesCampaign): Single<PriceCampaignResponse>

    /**
     * The SKU is URL-encoded into the path, and the suspend call throws on a non-2xx status.
     */
    @GET("/prices/{sku}/lazy")
    suspend fun getProductPrice(
        @Path(value = "sku") sku: String
    ): ProductPriceResponse

    /**
     * The parameter order (sellerId, sku) is the reverse of the path order; binding is by name, so
     * the URL is right, but positional callers must pass sellerId first.
     */
    @GET("/prices/{sku}/seller/{sellerId}/lazy")
    suspend fun getSellerProductPrice(
        @Path(value = "sellerId") sellerId: Int,
        @Path(value = "sku") sku: String
    ): ProductPriceResponse

    //Color Configs
    @GET("/ts/catalog/hexadecimal/all")
    suspend fun getColorConfigs(): List<ColorConfigResponse>

    /**
     * The whole list is written by the converter as one request body, and one list of results
     * comes back.
     */
    @POST("/shipping-navigation/items/promotions")
    fun getShippingPromotions(@Body request: List<ShippingItem>)
            : Single<List<ShippingInformationResponse>>

    /**
     * This and the event methods below return Response<Unit>, so an error status does not throw;
     * the caller must read isSuccessful, and the body is discarded.
     */
    @POST("/api/events/finish-session")
    suspend fun postFinishSessionEvent(
        @Body finishSessionEventRequest: BelvaRelData.FinishSessionEventRequest
    ): Response<Unit>

    @POST("/api/events/refresh-session")
    suspend fun postRefreshSessionEvent(
        @Body refreshSessionEventRequest: BelvaRelData.RefreshSessionEventRequest
    ): Response<Unit>

    /**
     * Unlike the event posts, this returns the decoded body, so a non-2xx status throws rather
     * than returning a status object.
     */
    @POST("/ts/refresh")
    suspend fun refreshFreedomToken(
        @Body request: RefreshFreedomTokenRequest
    ): RefreshFreedomTokenResponse

    @POST("/api/events/landing-page")
    suspend fun postLandingPageView(
        @Body landingPageViewRequest: BelvaRelData.LandingPageViewRequest
    ): Response<Unit>

    @POST("/api/events/login-view")
    suspend fun postLoginViewEvent(
        @Body request: BelvaRelData.LoginEventRequest
    ): Response<Unit>

    @POST("/api/events/home")
    suspend fun postHomeEvent(
        @Body request: BelvaRelData.HomeEventRequest
    ): Response<Unit>

    @POST("/api/events/showcase-view")
    suspend fun postShowcaseViewEvent(
        @Body request: BelvaRelData.ShowcaseEventRequest
    ): Response<Unit>

    @POST("/api/events/cart-view")
    suspend fun postCartViewEvent(
        @Body request: BelvaRelData.CartViewEventRequest
    ): Response<Unit>

    @POST("/api/events/customer-area-view")
    suspend fun postCustomerAreaViewEvent(
        @Body request: BelvaRelData.CustomerAreaViewEventRequest
    ): Response<Unit>

    @POST("/api/events/wishlist-view")
    suspend fun postWishlistViewEvent(
        @Body request: BelvaRelData.WishlistViewEventRequest
    ): Response<Unit>

    @POST("/api/events/categories")
    suspend fun postCategoryPageViewEvent(
        @Body request: BelvaRelData.CategoryPageViewRequest
    ): Response<Unit>

    @POST("/api/events/search")
    suspend fun postSearchEvent(
        @Body request: BelvaRelData.SearchEventRequest
    ): Response<Unit>

    @POST("/api/events/pdp")
    suspend fun postDetailPageViewEvent(
        @Body request: BelvaRelData.DetailPageViewRequest
    ): Response<Unit>

    @POST("/api/events/shipping-calculation")
    suspend fun sendShippingCalculationEvent(
        @Body request: BelvaRelData.ShippingCalculationEventRequest
    ): Response<Unit>

    @POST("/api/events/add-cart")
    suspend fun postAddToCartEvent(
        @Body request: BelvaRelData.AddToCartRequest
    ): Response<Unit>

    @POST("/api/events/order")
    suspend fun postOrderEvent(
        @Body request: BelvaRelData.OrderEventRequest
    ): Response<Unit>

    /**
     * Only the size query is sent; this endpoint takes no page parameter.
     */
    @GET("ts/wishlist/v2/customer/wishlist/upsell")
    fun cartWishList(@Query(value = "size") size: Int): Single<UpSellResponse>

    /**
     * Each product id becomes its own productId=value pair, e.g. two ids send
     * productId=1&productId=2 before deviceId, numberOfProducts and source.
     */
    @GET("/recommendations/upsell")
    @Headers(value = ["campaign: %s"])
    fun recommendationsUpsell(
        @Query(value = "productId") products: List<String>,
        @Query(value = "deviceId") deviceId: String,
        @Query(value = "numberOfProducts") numberOfProducts: Int,
        @Query(value = "source") source: String
    ): Single<UpsellRecommendationResponse>

    /**
     * Both values are URL-encoded into separate path segments.
     */
    @GET("/ts/customers/secure/me/orders/{orderNumber}/deliveries/{deliveryId}/rma-rule")
    fun getRmaDelivery(
        @Path(value = "orderNumber") orderNumber: String,
        @Path(value = "deliveryId") deliveryId: String
    ): Single<talbetra.com.napps.model.rma.RmaShippingRule>

    /**
     * A null pageDate omits the parameter, so the request then carries only size.
     */
    @GET("/ts/customers/secure/me/exchanges")
    fun getExchanges(
        @Query(value = "size") size: Int,
        @Query(value = "pageDate") pageDate: String?
    ): Single<ExchangesResponse>

    /**
     * No arguments; what the response covers depends only on what the client's request carries.
     */
    @GET("/ts/ncard/customer")
    fun fetchNcardUserData(): Single<NcardUserDataResponse>

    @GET("/ts/ncard/form")
    fun ncardForm(): Single<NcardFormResponse>

    @GET("/ts/ncard/preapproved")
    fun fetchNcardPreApproved(): Single<NcardPreApprovedResponse>

    /**
     * The form object is the body, and the response comes back as NcardFullFormResponse.
     */
    @POST("/ts/ncard/fullform")
    fun sendNcardFullForm(@Body request: NcardSendFullFormRequest): Single<NcardFullFormResponse>

    /**
     * page and size go out in that order, e.g. page=0&size=10.
     */
    @GET("/ts/customers/secure/me/vouchers")
    fun getVouchers(
        @Query(value = "page") page: Int,
        @Query(value = "size") size: Int
    ): Single<talbetra.com.napps.network.api.model.response.voucher.VoucherMainResponse>

    /**
     * The Long id is written in decimal into the path, and the response is a list rather than one
     * object.
     */
    @GET("/ts/customers/secure/me/vouchers/{voucherId}")
    fun getVoucherDetail(
        @Path(value = "voucherId") voucherId: Long
    ): Single<List<talbetra.com.napps.network.api.model.response.voucher.VoucherDetailResponse>>
}
