/*
 * Builds two Retrofit Services objects on OkHttp clients that both use this object as an
 * interceptor, and rewrites each request sent through them. Fixed store, device, tracking and
 * version headers are added. Placeholder headers (Authorization, paymentGateway, campaign and the
 * ApiHeader.VALID_HEADERS keys) are filled from prefs and app config. After the call, uuid,
 * trackId and Date from the response are written back into prefs. app and mPrefs must be assigned
 * before init() or init(baseUrl), and one of those must run before the services or
 * refreshTokenAndRetry are used, because both services stay null until then.
 */
package talbetra.com.napps.model.api

import android.content.pm.PackageManager
import android.os.Build
import androidx.annotation.NonNull
import app.forceupdate.ForceUpdateInterceptor
import app.security.CertificatePins
import app.util.ApiHeaderListToken
import app.util.CustomerPreferences
import app.util.DateUtils2
import br.com.talbetra.banner.presentation.ui.carousel.CarouselHelper
import br.com.talbetra.core.date.DateRepository
import br.com.talbetra.core.util.CurrentCampaign
import br.com.talbetra.model.request.affiliaterequest.AffiliateRequest
import br.com.talbetra.uicomponents.text.TextUtils
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.shoestock.R
import com.google.firebase.crashlytics.FirebaseCrashlytics
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.subscribers.DefaultSubscriber
import java.io.IOException
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import kotlin.Lazy
import talbetra.com.napps.core.BaseContract
import talbetra.com.napps.core.CustomApplication
import talbetra.com.napps.core.ToStringConverterFactory
import talbetra.com.napps.model.api.freedom.FreedomSubscriber
import talbetra.com.napps.model.api.freedom.Services
import talbetra.com.napps.model.auth.RefreshTokenRequest
import talbetra.com.napps.model.auth.RefreshTokenResponse
import talbetra.com.napps.model.database.Prefs_
import okhttp3.CertificatePinner
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import timber.log.Timber

/**
 * Acts as its own application interceptor, so one instance and its prefs serve every client made
 * by createHttpClient.
 */
open class RestClient : Interceptor {

    var httpClient = OkHttpClient.Builder()
    /**
     * Read by init() and intercept; using it before assignment throws
     * UninitializedPropertyAccessException.
     */
    lateinit var app: CustomApplication

    /**
     * Source of tokens, ids, header templates and the server date; it is read and written on
     * OkHttp threads during intercept.
     */
    lateinit var mPrefs: Prefs_
    private var mBaseUrl: String? = null
    /**
     * Overwritten by every intercepted request from either client, so it holds whichever URL went
     * out last.
     */
    private var mCurrentUrl: String? = null

    /**
     * Both services are null until init(baseUrl); mServicesLong differs only by its 60-second read
     * and connect timeouts.
     */
    private var mServices: Services? = null
    private var mServicesLong: Services? = null

    private fun isClusterModuleEnable(): Boolean {
        return CarouselHelper.isStoreFeatureEnabled(48)
    }

    /**
     * Passes this client into the subscriber alongside the flowable and the interaction callbacks.
     */
    fun <T> buildRequest(flowable: Flowable<T>, interaction: BaseContract.BaseInteraction<T>): FreedomSubscriber<T> {
        return FreedomSubscriber(flowable, interaction, this)
    }

    fun getServices(): Services? {
        return mServices
    }

    fun getServicesLong(): Services? {
        return mServicesLong
    }

    fun getBaseUrl(): String? {
        return mBaseUrl
    }

    fun getCurrentUrl(): String? {
        return mCurrentUrl
    }

    fun getPrefs(): Prefs_ {
        return mPrefs
    }

    @NonNull
    fun createHttpClient(): OkHttpClient.Builder {
        val httpClient = OkHttpClient.Builder()

        // Pins are attached only below API 24 (Android N); newer devices use no pinner from this
        // code.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            httpClient.certificatePinner(
                CertificatePinner.Builder()
                    .add("gateway.store.example", *CertificatePins.pins).build()
            )
        }

        // Order matters: this interceptor runs first, so ForceUpdateInterceptor sees the already
        // rewritten request, and the response passes back through here afterwards.
        httpClient.interceptors().add(this)
        httpClient.interceptors().add(ForceUpdateInterceptor())
        CustomHttpLoggingInterceptor()
            .setLevel(CustomHttpLoggingInterceptor.Level.NONE)

        return httpClient
    }

    /**
     * Whatever environment URL is stored, services are built against the server string resource.
     */
    fun init() {
        val environmentBaseUrl = mPrefs.currentEnvironmentBaseUrl()
        // The result is not used: the server from resources is always applied
        TextUtils.isNullOrEmpty(environmentBaseUrl.getOr(""))
        init(app.getString(R.string.server))
    }

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val gson = CustomerPreferences.getGson()
        val visitorCookie = mPrefs.visitorCookie()
        // Both prefs are removed only when a cookie exists and its expiry in epoch millis is
        // earlier than now, e.g. expiry 1000 with now 2000.
        if (!TextUtils.isNullOrEmpty(visitorCookie.getOr(""))
            && mPrefs.visitorExpiration().get() < System.currentTimeMillis()
        ) {
            val visitorExpiration = mPrefs.visitorExpiration()
            visitorExpiration.remove()
            val expiredVisitorCookie = mPrefs.visitorCookie()
            expiredVisitorCookie.remove()
        }

        val original = chain.request()

        // addHeader appends rather than replaces; uuid and trackId use !!, so a null stored value
        // throws out of intercept and fails the call.
        val builder = original.newBuilder()
            .addHeader(STORE_ID, app.getString(R.string.storeId))
            .addHeader(UUID, mPrefs.uuid().get()!!)
            .addHeader(TRACK_ID, mPrefs.trackId().get()!!)
            .addHeader(PLATFORM_HEAD, ANDROID_PLATFORM_HEAD)
            .addHeader(GA_TRACKING_HEAD, app.getString(R.string.ga_tracking))

        // An unknown package name falls back to an empty version header instead of failing the
        // request.
        val versionName = try {
            app.packageManager.getPackageInfo(app.packageName, 0).versionName
        } catch (e: PackageManager.NameNotFoundException) {
            Timber.e(e)
            ""
        }

        builder.addHeader(VERSION_APPLICATION_HEAD, versionName)
            .addHeader(DEVICE_ID, CustomApplication.getFcmToken())
            .addHeader(DEVICE, APP_DEVICE)

        // Taken from the unmodified request, so a campaign query parameter added below is not
        // included.
        mCurrentUrl = chain.request().url.toString()

        val userAgent = app.getString(R.string.user_agent)
        val appLabel = app.getString(R.string.app_label).trim()
        // The user_agent resource wins; otherwise a default built from the trimmed app label is
        // used; if both are empty, no User-Agent is added here.
        if (!TextUtils.isNullOrEmpty(userAgent)) {
            builder.addHeader(USER_AGENT, userAgent)
        } else if (!TextUtils.isNullOrEmpty(appLabel)) {
            builder.addHeader(USER_AGENT, app.getString(R.string.user_agent_default, appLabel))
        }

        // The caller's paymentGateway header is only a marker: its value is replaced with the
        // store config gateway, then the string resource, and the header is removed if both are
        // empty.
        if (!TextUtils.isNullOrEmpty(original.header(PAYMENT_GATEWAY))) {
            val storeConfig = app.storeConfig
            var paymentGateway = storeConfig?.let {
                if (it.configuration != null) {
                    it.configuration.paymentGateway
                } else {
                    null
                }
            }
            if (TextUtils.isNullOrEmpty(paymentGateway)) {
                paymentGateway = app.getString(R.string.payment_gateway)
            }
            if (!TextUtils.isNullOrEmpty(paymentGateway)) {
                builder.header(PAYMENT_GATEWAY, paymentGateway!!)
            } else {
                builder.removeHeader(PAYMENT_GATEWAY)
            }
        }

        // The caller's header is a format template, e.g. "%s %s" with token type "Bearer" and
        // access token "abc" becomes "Bearer abc"; a template with more than two %s throws
        // MissingFormatArgumentException.
        val headerAuthorization = original.header(AUTHORIZATION)
        if (!TextUtils.isNullOrEmpty(headerAuthorization)) {
            builder.header(
                AUTHORIZATION,
                String.format(headerAuthorization!!, mPrefs.tokenType().get(), mPrefs.accessToken().get())
            )
        }

        // The current campaign replaces the header and is also appended as a query parameter, e.g.
        // /list?a=1 becomes /list?a=1&campaign=c; an existing campaign parameter would be kept,
        // giving two.
        if (!TextUtils.isNullOrEmpty(original.header(CAMPAIGN))) {
            val currentCampaign = CurrentCampaign.getInstance().currentCampaign
            builder.header(CAMPAIGN, currentCampaign)

            val url = original.url
            val newUrl = url.newBuilder()
                .addQueryParameter(CAMPAIGN, currentCampaign)
                .build()
            builder.url(newUrl)
        }

        // Only headers made of placeholders alone are handled: "%s" or " %s " strip to nothing and
        // are filled, while "v=%s" keeps text and passes through unchanged.
        for (key in ApiHeader.VALID_HEADERS) {
            val headerOriginalValue = original.header(key)
            if (!TextUtils.isNullOrEmpty(headerOriginalValue) &&
                !(headerOriginalValue != null && headerOriginalValue.replace("%s", "").trim().length > 0)
            ) {
                val customerPreferences = this.mPrefs
                val headerGson = Gson()
                var apiHeader: ApiHeader? = null
                customerPreferences?.let { prefs ->
                    var listApiHeader: List<ApiHeader> = ArrayList()
                    // The stored JSON header list is parsed again for each matching key on every
                    // request; an empty pref leaves the list empty.
                    val listApiHeaderJson = prefs.headers().getOr(null)
                    if (!TextUtils.isNullOrEmpty(listApiHeaderJson)) {
                        listApiHeader = headerGson.fromJson(listApiHeaderJson, ApiHeaderListToken().type)
                    }

                    apiHeader = key?.let {
                        // The match relies on ApiHeader equality for a probe built from the key
                        // with an empty value; no match yields null.
                        val index = listApiHeader?.indexOf(ApiHeader(it, ""))
                        if (index != null && index >= 0) {
                            listApiHeader?.get(index)
                        } else {
                            null
                        }
                    }
                }

                // A match sets the header under the stored entry's key with its value put into the
                // template; otherwise the placeholder header is removed.
                apiHeader?.let {
                    builder.header(it.key, String.format(headerOriginalValue!!, it.value))
                } ?: builder.removeHeader(key)
            }
        }

        val request = builder.build()

        val response = chain.proceed(request)

        // A non-empty uuid replaces the stored one and becomes the Crashlytics user id; an absent
        // or empty header keeps the old value.
        val uuid = response.header(UUID)
        if (!TextUtils.isNullOrEmpty(uuid)) {
            uuid?.let {
                this.mPrefs.uuid().put(it)
                FirebaseCrashlytics.getInstance().setUserId(it)
            }
        }

        // A non-empty trackId replaces the stored one; otherwise the stored value is kept.
        val trackId = response.header(TRACK_ID)
        if (!TextUtils.isNullOrEmpty(trackId)) {
            trackId?.let {
                this.mPrefs.trackId().put(it)
            }
        }

        // Parses the Date header with an English-locale HTTP date pattern; a parse failure yields
        // null and nothing is stored, and any other exception is swallowed so the response is
        // still returned.
        if (!TextUtils.isNullOrEmpty(response.header(DATE))) {
            try {
                this.mPrefs?.let {
                    val dateString = response.header(DATE)
                    val dateRepository: Lazy<DateRepository> = DateUtils2.dateRepository
                    dateString!!.trim().let { s ->

                        val dateTemplate = ""
                        val defaultTemplate = "EEE, dd MMM yyyy HH:mm:ss zzz"

                        val dateFormat = SimpleDateFormat(
                            if (TextUtils.isNullOrEmpty(dateTemplate)) defaultTemplate
                            else dateTemplate, Locale.ENGLISH
                        )

                        dateFormat.timeZone = TimeZone.getDefault()

                        var date = if (!TextUtils.isNullOrEmpty(s)) {
                            try {
                                dateFormat.parse(s)
                            } catch (e: ParseException) {
                                null
                            }
                        } else {
                            null
                        }

                        date?.time?.let { time ->
                            mPrefs.serverDate().put(time)
                            val prefs = this.mPrefs
                            // Stores the server time in the saved affiliate request
                            if (prefs != null) synchronized(RestClient::class.java) {
                                if (!CustomerPreferences.updatingNsaf) {
                                    CustomerPreferences.updatingNsaf = true
                                    try {
                                        // Gson returns null for a null pref string, so with no
                                        // saved request nothing is written.
                                        val affiliateRequest = CustomerPreferences.getGson()
                                            .fromJson(prefs.nsaf().getOr(null), AffiliateRequest::class.java)
                                        if (affiliateRequest != null) {
                                            affiliateRequest.savedTime = time
                                            prefs.nsaf().put(CustomerPreferences.getGson().toJson(affiliateRequest))
                                        }
                                    } finally {
                                        // Reset in finally so a JSON failure cannot leave the flag
                                        // set and block later updates.
                                        CustomerPreferences.updatingNsaf = false
                                    }
                                }
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                // Does nothing
            }
        }

        return response
    }

    /**
     * Returns null when no refresh token is stored.
     */
    fun getRefreshToken(): String? {
        return getPrefs().refreshToken().getOr(null)
    }

    /**
     * Calls the normal service on the io scheduler and delivers on the main thread; mServices!!
     * throws if init has not run.
     */
    fun <T> refreshTokenAndRetry(observer: FreedomSubscriber<*>) {
        val refreshTokenRequest: RefreshTokenRequest = RefreshTokenRequest()
        refreshTokenRequest.refreshToken = mPrefs?.refreshToken()?.get()

        mServices!!.refreshToken(refreshTokenRequest)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : DefaultSubscriber<RefreshTokenResponse>() {
                override fun onComplete() {
                    //should be empty
                }

                // Any refresh failure, including a network error, is reported to the subscriber as
                // unauthorized.
                override fun onError(e: Throwable) {
                    observer.unauthorized(e)
                }

                override fun onNext(refreshTokenResponse: RefreshTokenResponse) {

                    // Both tokens are stored before retry so the retried call's Authorization
                    // template picks up the new access token; the token type is left unchanged.
                    mPrefs.refreshToken().put(refreshTokenResponse.refreshToken)

                    mPrefs.accessToken().put(refreshTokenResponse.accessToken)

                    observer.retry()

                }

            })
    }

    /**
     * Can be called again to rebuild both services for a new base URL; the previous services are
     * replaced.
     */
    fun init(baseUrl: String) {
        mBaseUrl = baseUrl

        val builder = createHttpClient()
        val builderLong = createHttpClient()
        builderLong.readTimeout(60, TimeUnit.SECONDS)
        builderLong.connectTimeout(60, TimeUnit.SECONDS)

        val gson = GsonBuilder().create()
        // Retrofit tries converter factories in the order added, so NullOnEmptyConverterFactory
        // and ToStringConverterFactory get the first chance before Gson.
        val builderRetrofit = Retrofit.Builder()
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(NullOnEmptyConverterFactory())
            .addConverterFactory(ToStringConverterFactory())
            .addConverterFactory(GsonConverterFactory.create(gson))
            .baseUrl(baseUrl)
            .client(builder.build())

        val builderRetrofitLong = Retrofit.Builder()
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(NullOnEmptyConverterFactory())
            .addConverterFactory(ToStringConverterFactory())
            .addConverterFactory(GsonConverterFactory.create(gson))
            .baseUrl(baseUrl)
            .client(builderLong.build())

        mServices = builderRetrofit.build().create(Services::class.java)
        mServicesLong = builderRetrofitLong.build().create(Services::class.java)
    }

    /**
     * Header names; uuid and trackId are also read back from responses, and campaign is used both
     * as a header and as a query parameter name.
     */
    companion object {

        private const val PAYMENT_GATEWAY = "paymentGateway"
        private const val AUTHORIZATION = "Authorization"
        private const val STORE_ID = "storeId"
        const val PLATFORM_HEAD = "platform"
        private const val UUID = "uuid"
        private const val TRACK_ID = "trackId"
        private const val DATE = "Date"
        const val GA_TRACKING_HEAD = "ga_traking"
        const val DEVICE_ID = "X-Device-Id"
        const val DEVICE = "device"
        private const val CAMPAIGN = "campaign"
        const val APP_DEVICE = "APP"
        const val VERSION_APPLICATION_HEAD = "version"
        const val ANDROID_PLATFORM_HEAD = "Android"
        const val HEADER_SCREEN_SIZE_KEY = "X-NS-DCLength"
        const val USER_AGENT = "User-Agent"
    }
}
