/*
 * Retrofit interface listing the store's HTTP endpoints, each returning an RxJava Flowable that a
 * FreedomSubscriber can run. The methods cover login and token refresh, recommendations, product
 * pages and stock, the cart and checkout, and the customer's account, addresses, orders and
 * returns. They also cover installments and configuration. Path, query, header and body parameters
 * are bound by Retrofit annotations. Paths with a leading slash replace the base URL's path, while
 * those without one resolve against it. Fixed headers hold format-style placeholders such as %s
 * and %1$s %2$s; Retrofit itself performs no substitution on them.
 */
package talbetra.com.napps.model.api.freedom;

import talbetra.com.napps.model.checkout.Address;
import br.com.talbetra.model.config.StoreConfig;
import br.com.talbetra.model.request.affiliaterequest.AffiliateRequest;
import br.com.talbetra.model.request.login.LoginRequest;
import br.com.talbetra.model.response.login.LoginResponse;
import br.com.talbetra.model.response.login.UserTokensResponse;
import br.com.talbetra.model.response.recommendations.Recommendation;
import br.com.talbetra.model.response.search.SearchSuggestionsRecommendationsResponse;
import br.com.talbetra.model.simulateinstallment.Bank;
import br.com.talbetra.user.model.Preference;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.List;

import talbetra.com.napps.model.Invoice;
import talbetra.com.napps.model.Province;
import talbetra.com.napps.model.auth.RefreshTokenRequest;
import talbetra.com.napps.model.auth.RefreshTokenResponse;
import talbetra.com.napps.model.cart.AddToCartRequest;
import talbetra.com.napps.model.cart.CartResponse;
import talbetra.com.napps.model.cart.RequestItem;
import talbetra.com.napps.model.checkout.Person;
import talbetra.com.napps.model.config.ColorConfig;
import talbetra.com.napps.model.departments.Department;
import talbetra.com.napps.model.freegift.SkuCatalogResponse;
import talbetra.com.napps.model.gift.GiftRequest;
import talbetra.com.napps.model.myorders.Order;
import talbetra.com.napps.model.login.SocialLoginRequest;
import talbetra.com.napps.model.myaccount.ChangePasswordRequest;
import talbetra.com.napps.model.myaccount.ChangePasswordResponse;
import talbetra.com.napps.model.myaccount.RemoveSocialResponse;
import talbetra.com.napps.model.pdp.Product;
import talbetra.com.napps.model.pdp.TellMe;
import talbetra.com.napps.model.register.CustomerResponse;
import talbetra.com.napps.model.register.RegisterRequest;
import talbetra.com.napps.model.register.UserResponse;
import talbetra.com.napps.network.api.model.response.review.ReviewsDetail;
import talbetra.com.napps.pdp.sizechart.SizeChartResponse;
import talbetra.com.napps.pdp.stock.StockResponse;

import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface Services {

    /**
     * Password login. Its LoginResponse is one of the bodies FreedomSubscriber checks for an error
     * code on a 401.
     */
    @POST("/ts/f47dd6f/newlogin")
    Flowable<LoginResponse> login(@Body LoginRequest userRequest);

    /**
     * Exchanges a refresh token for new tokens; takes no Authorization header.
     */
    @POST("/ts/refresh")
    Flowable<RefreshTokenResponse> refreshToken(@Body RefreshTokenRequest userRequest);

    /**
     * The query string fixed in the path is merged with deviceId, giving for example
     * ?name=home&source=app&complete=true&deviceId=abc.
     */
    @GET("/recommendations/list?name=home&source=app&complete=true")
    @Headers("campaign: %s")
    Flowable<List<Recommendation>> getHomeRecommendations(@Query(value = "deviceId") String deviceId);

    @GET("/recommendations/list?source=app&complete=true")
    @Headers("campaign: %s")
    Flowable<List<Recommendation>> getCartRecommendations(@Query(value = "deviceId") String deviceId, @Query(value = "name") String name);

    @GET("/recommendations/list?source=app&complete=true")
    @Headers("campaign: %s")
    Flowable<List<Recommendation>> getRecommendationsByType(@Query(value = "deviceId") String deviceId, @Query(value = "productId") String productId,
                                              @Query(value = "name") String name, @Query(value = "email") String email,
                                              @Query(value = "allowMailMarketing") String allowMailMarketing);

    /**
     * Sends the header named by FreedomSubscriber.VISITOR_WAITINGROOM_HEADER, set to true; a
     * sellerId query is added.
     */
    @GET("/ts/pdp")
    @Headers({"campaign: %s", "X-NS-WaitingRoom: true"})
    Flowable<Product> getProduct(@Query(value = "sku") String sku, @Query(value = "sellerId") String sellerId);

    /**
     * Overload without a seller, so only the sku query is sent.
     */
    @GET("/ts/pdp")
    @Headers({"campaign: %s", "X-NS-WaitingRoom: true"})
    Flowable<Product> getProduct(@Query(value = "sku") String sku);

    /**
     * Adds an item. Unlike the other cart calls, it declares no Authorization header.
     */
    @POST("/ts/checkout/api/v2.1/carts/mine/items")
    @Headers("campaign: %s")
    Flowable<CartResponse> addToCart(@Body AddToCartRequest requestAddCart);

    /**
     * The coupon goes as a request header, itemId fills the path segment, and zipCode is a query
     * parameter.
     */
    @PUT("/ts/v2/checkout/api/carts/mine/items/{itemId}")
    @Headers({"Authorization: %1$s %2$s", "campaign: %s"})
    Flowable<CartResponse> updateCart(@Header(value = "coupon") String coupon, @Path("itemId") String itemId, @Body RequestItem requestItem, @Query(value = "zipCode") String zipCode);

    @DELETE("/ts/v2/checkout/api/carts/mine/items/{itemId}")
    @Headers({"Authorization: %1$s %2$s", "campaign: %s"})
    Flowable<CartResponse> removeItemFromCart(@Header(value = "coupon") String coupon, @Path("itemId") String itemId, @Query(value = "zipCode") String zipCode);

    @DELETE("/ts/v2/checkout/api/carts/mine/items/{itemId}/personalization")
    @Headers({"Authorization: %1$s %2$s", "campaign: %s"})
    Flowable<CartResponse> removePersonalization(@Header(value = "coupon") String coupon, @Path("itemId") String itemId, @Query(value = "zipCode") String zipCode);

    /**
     * Reads the whole cart with the same coupon header and zipCode query as the item calls.
     */
    @GET("/ts/v2/checkout/api/carts/mine")
    @Headers({"Authorization: %1$s %2$s", "campaign: %s"})
    Flowable<CartResponse> getCart(@Header(value = "coupon") String coupon, @Query(value = "zipCode") String zipCode);

    @POST("/ts/tellme")
    Flowable<TellMe> tellme(@Body TellMe tellMeRequest);

    /**
     * With no leading slash, this path is appended to the base URL's path.
     */
    @GET("ts/suggest")
    @Headers("campaign: %s")
    Flowable<SearchSuggestionsRecommendationsResponse> getSuggestions(@Query("q") String searchText);

    @POST("/ts/social-login")
    Flowable<UserTokensResponse> socialLogin(@Body SocialLoginRequest socialLoginRequest);

    /**
     * Reviews are fetched one page at a time, with reviewsPerPage items in each page.
     */
    @GET("/ts/reviews/{sku}/detail")
    Flowable<ReviewsDetail> getReviewDetail(@Path("sku") String sku, @Query(value = "page") int page, @Query(value = "reviewsPerPage") int reviewsPerPage);

    @GET("/ts/catalog/hexadecimal/all")
    Flowable<List<ColorConfig>> getColorConfig();

    @GET("/ts/storeconfig/api/store")
    Flowable<StoreConfig> getStoreConfig();

    @GET("/ts/catalog/menus/department")
    Flowable<ArrayList<Department>> getDepartments();

    @GET
    Flowable<ResponseBody> getGenericUrl(@Url String url);

    /**
     * Same full-URL call with the waiting-room header. The body is converted to String, which
     * needs a registered converter able to produce one.
     */
    @GET
    @Headers("X-NS-WaitingRoom: true")
    Flowable<String> getGenericUrlVisitors(@Url String url);

    /**
     * Address calls carry the Authorization placeholder header; update and delete put the address
     * id in the path.
     */
    @POST("/ts/customers/secure/me/addresses")
    @Headers("Authorization: %1$s %2$s")
    Flowable<Address> saveAddress(@Body Address address);

    @PUT("/ts/customers/secure/me/addresses/{addressId}")
    @Headers("Authorization: %1$s %2$s")
    Flowable<Address> updateAddress(@Path("addressId") String addressId, @Body Address address);

    @DELETE("/ts/customers/secure/me/addresses/{addressId}")
    @Headers("Authorization: %1$s %2$s")
    Flowable<Address> removeAddress(@Path("addressId") String addressId);

    /**
     * Looks up provinces for a zip code, with no Authorization header.
     */
    @GET("/ts/customers/zip-code/{zipCode}")
    Flowable<List<Province>> getProvinceLocation(@Path("zipCode") String zipCode);

    @GET("/ts/customers/secure/me/addresses")
    @Headers("Authorization: %1$s %2$s")
    Flowable<ArrayList<Address>> getAddresses();

    @GET("/ts/customers/secure/me/orders")
    @Headers("Authorization: %1$s %2$s")
    Flowable<List<Order>> getOrders();

    /**
     * type is sent as an int query parameter, for example ?type=1.
     */
    @GET("/ts/customers/secure/me/rma/reasons")
    @Headers("Authorization: %1$s %2$s")
    Flowable<ArrayList<talbetra.com.napps.model.rma.RmaReason>> getRmaReasons(@Query("type") int type);

    @POST("/ts/customers/secure/me/rma")
    @Headers("Authorization: %1$s %2$s")
    Flowable<talbetra.com.napps.model.rma.Rma> postRma(@Body talbetra.com.napps.model.rma.Rma rma);

    /**
     * rmaNumber is a long that Retrofit turns into text for the path segment.
     */
    @GET("/ts/customers/secure/me/exchanges/{rmaNumber}")
    @Headers("Authorization: %1$s %2$s")
    Flowable<talbetra.com.napps.network.api.model.response.ExchangeDetailsResponse> getExchangeDetails(@Path("rmaNumber") long rmaNumber);

    @GET("/ts/customers/secure/me/orders/{orderCode}")
    @Headers("Authorization: %1$s %2$s")
    Flowable<talbetra.com.napps.model.myorders.OrderDetailResponse> getOrderDetail(@Path("orderCode") String orderCode);

    @GET("/ts/customers/secure/me/orders/{orderCode}/rma/rules")
    @Headers("Authorization: %1$s %2$s")
    Flowable<talbetra.com.napps.model.rma.RmaRule> getRules(@Path("orderCode") String orderCode);

    /**
     * Posts invoice data for an order and returns the resulting Invoice.
     */
    @POST("/ts/customers/secure/me/orders/{orderCode}/invoice")
    @Headers("Authorization: %1$s %2$s")
    Flowable<Invoice> requestInvoice(@Path("orderCode") String orderCode, @Body Invoice invoice);

    /**
     * Asks that the Multiplus points the order's items earn be credited to the customer.
     */
    @POST("/ts/customers/secure/me/orders/{orderCode}/multiplus")
    @Headers("Authorization: %1$s %2$s")
    Flowable<ResponseBody> requestMultiplusPoints(@Path("orderCode") String orderCode);

    /**
     * modelId is sent under the query name pdpKey; the path has no leading slash.
     */
    @GET("pdp/sizechart")
    Flowable<SizeChartResponse> getSizeChart(@Query(value = "country") String country, @Query(value = "pdpKey") String modelId);

    /**
     * Posts an affiliate tracking event; the raw body is returned.
     */
    @POST("/ts/affiliate/trackings")
    Flowable<ResponseBody> nsfa(@Body AffiliateRequest affiliateRequest);

    @GET("ts/pdp/stock")
    Flowable<StockResponse> getStock(@Query(value = "sku") String sku, @Query(value = "sellerId") String sellerId);

    /**
     * This overload takes only the amount in cents, for example 1999 for 19.99, and sends the
     * paymentGateway header.
     */
    @GET("/ts/installments")
    @Headers("paymentGateway: %s")
    Flowable<List<Bank>> getSimulateInstallments(@Query(value = "amountInCents") int amountInCents);

    /**
     * Per-SKU and per-seller overload, which also carries the campaign header.
     */
    @GET("ts/installments/{sku}/seller/{sellerId}")
    @Headers({"paymentGateway: %s", "campaign: %s"})
    Flowable<List<Bank>> getSimulateInstallments(@Path("sku") String sku, @Path("sellerId") String sellerId, @Query("amountInCents") int amountInCents);

    /**
     * A list-valued query repeats its name once per element, for example ?sku=A&sku=B.
     */
    @GET("catalog-query/skus/summarized")
    Flowable<List<SkuCatalogResponse>> getCatalogSkus(@Query(value = "sku")List<String> skus);

    /**
     * FreedomSubscriber inspects this ChangePasswordResponse on a 401 and compares its error with
     * invalid_token.
     */
    @Headers("Authorization: %1$s %2$s")
    @POST("/ts/customers/secure/me/password")
    Flowable<ChangePasswordResponse> changePassword(@Body ChangePasswordRequest body);

    /**
     * The email change shares the request and response types of the password change.
     */
    @Headers("Authorization: %1$s %2$s")
    @POST("/ts/customers/secure/me/email")
    Flowable<ChangePasswordResponse> changeEmail(@Body ChangePasswordRequest body);

    /**
     * The v2 customer path is used both to update and to read the profile.
     */
    @Headers("Authorization: %1$s %2$s")
    @PUT("/ts/customers/v2/secure/me")
    Flowable<CustomerResponse> updateUserData(@Body Person person);

    @GET("/ts/customers/v2/secure/me")
    @Headers("Authorization: %1$s %2$s")
    Flowable<CustomerResponse> getUserData();

    /**
     * Sends the full preference list in a single PUT.
     */
    @Headers("Authorization: %1$s %2$s")
    @PUT("/ts/customers/secure/me/preferences")
    Flowable<CustomerResponse> updatePreferencesUser(@Body List<Preference> preferenceList);

    /**
     * provider fills the path segment naming the social account to unlink.
     */
    @DELETE("/ts/social/link/{provider}")
    @Headers("Authorization: %1$s %2$s")
    Flowable<RemoveSocialResponse> removeSocialLogin(@Path("provider") String provider);

    @PUT("/ts/social/link")
    @Headers("Authorization: %1$s %2$s")
    Flowable<LoginResponse> linkSocial(@Body SocialLoginRequest socialLoginRequest);

    /**
     * Registration sends a one-time code in the otpCode header. On a 401, the UserResponse error
     * code decides whether FreedomSubscriber refreshes the token.
     */
    @POST("/ts/customers/v3")
    Flowable<UserResponse> postRegister(@Header("otpCode") String otpCode, @Body RegisterRequest register);

    @Headers("Authorization: %1$s %2$s")
    @POST("/ts/v2/checkout/api/carts/gift")
    Flowable<CartResponse> postSelectGift(@Body GiftRequest register);

    /**
     * Sends the checkout choices (address, payments, coupon, freights) and returns the checkout
     * recalculated with them.
     */
    @Headers("Authorization: %1$s %2$s")
    @PUT("/ts/v2/checkout/api/checkout")
    Flowable<talbetra.com.napps.model.checkout.CheckoutResponse> updateCheckout(@Body talbetra.com.napps.model.checkout.CheckoutUpdateRequest request);

    /**
     * Code-based login: the code and its verifier travel as headers, with an explicit JSON content
     * type, next to the login body.
     */
    @Headers({"Content-Type: application/json"})
    @POST("/ts/v3/authcode/f47dd6f/login")
    Flowable<LoginResponse> makeLoginSecure(@Header(value = "code") String authorizationCode, @Header(value = "codeverifier") String codeVerifier, @Body LoginRequest loginRequest);

}
