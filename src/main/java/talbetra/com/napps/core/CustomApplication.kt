/*
 * Sets up the whole application process: onCreate publishes the instance to the companion object,
 * starts Koin, and then configures crash reporting, the FCM token, the micro-conversion session,
 * notification channels, analytics, image caching, RxJava errors, force updates, Marketing Cloud,
 * background jobs and an ANR watchdog. Most members read Koin-injected objects through lazy
 * fields, so setupDI must run before any of them is first touched. Other code reaches this object
 * through getInstance, which works only after onCreate has assigned sInstance. Feature toggles are
 * read from storeConfig, which prefers the stored config and falls back to a bundled raw resource.
 */
package talbetra.com.napps.core

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import talbetra.com.napps.model.config.ColorConfig
import android.os.Build
import appbase.BaseApplication
import app.util.CustomerPreferences
import app.util.FeatureToggleChecker
import app.util.NotificationChannels
import app.util.UrlUtils
import br.com.talbetra.analytics.BaseAnalytics
import br.com.talbetra.analytics.appsflyer.AppsFlyerLogger
import br.com.talbetra.analytics.firebase.FirebaseLogger
import br.com.talbetra.analytics.microconversion.ScreenMap
import br.com.talbetra.cluster.JobCreatorManager
import br.com.talbetra.core.image.ImageCacheManager
import br.com.talbetra.core.image.ImageUtils
import br.com.talbetra.core.rx.SchedulerStrategies
import br.com.talbetra.core.toggle.ToggleRepository
import br.com.talbetra.core.util.CurrentCampaign
import br.com.talbetra.feature_logger.logger.LoggerWrap
import br.com.talbetra.feature_logger.logger.SetupLogger
import br.com.talbetra.weltalor.domain.model.ForceUpdateData
import br.com.talbetra.model.config.StoreConfig
import com.evernote.android.job.JobManager
import com.github.anrwatchdog.ANRError
import com.github.anrwatchdog.ANRWatchDog
import com.google.android.gms.tasks.Task
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.messaging.FirebaseMessaging
import com.google.gson.Gson
import com.salesforce.marketingcloud.MCLogListener
import com.salesforce.marketingcloud.MarketingCloudSdk
import com.salesforce.marketingcloud.analytics.AnalyticsManager
import com.salesforce.marketingcloud.messages.iam.InAppMessage
import com.salesforce.marketingcloud.messages.iam.InAppMessageManager
import com.salesforce.marketingcloud.messages.inbox.InboxMessageManager
import com.shoestock.R
import factory.ModuleFactory
import app.forceupdate.ForceUpdateInterceptor
import app.imagecache.ImageCacheStore
import io.reactivex.exceptions.UndeliverableException
import io.reactivex.plugins.RxJavaPlugins
import java.lang.ref.WeakReference
import java.util.Collections
import talbetra.com.napps.core.analytics.salesforce.SalesForceConfig
import talbetra.com.napps.core.analytics.salesforce.SalesforceAnalytics
import talbetra.com.napps.weltalor.ForceUpdateActivity
import talbetra.com.napps.model.database.Prefs_
import talbetra.com.napps.network.api.model.response.ForceUpdateResponse
import talbetra.com.napps.network.api.service.ServicesRetrofit
import talbetra.com.napps.repository.Repository
import talbetra.com.napps.repository.SalesforceEventRepository
import talbetra.com.napps.utils.AppNotificationChannel
import talbetra.com.napps.utils.microconversion.MicroConversionListener
import talbetra.com.napps.utils.microconversion.MicroConversionUtils
import talbetra.com.napps.utils.microconversion.MicroSession
import app.network.RetrofitServiceFactory
import okhttp3.OkHttpClient
import com.google.android.gms.analytics.Tracker
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import app.salesforce.NoOpSalesforceEventRepository
import app.salesforce.SalesforceAuthProvider
import app.salesforce.SalesforceEventRepositoryImpl
import app.salesforce.SalesforceTokenRepository
import app.auth.AuthHeaderInterceptor
import salesforceapi.SalesforceRequestInterceptor
import app.auth.TokenEventApi
import app.auth.TokenRepositoryHolder
import time.SystemTimeRepository
import org.koin.java.KoinJavaComponent
import timber.log.Timber

open class CustomApplication : BaseApplication() {

    /**
     * Koin resolves this lazily on the first read of .value, and that read must happen after
     * startKoin has run in setupDI.
     */
    private val toggleRepository: Lazy<ToggleRepository> = KoinJavaComponent.inject(ToggleRepository::class.java)
    /**
     * Read only in onCreate, where getTrack seeds SetupLogger; the !! there throws if Koin yields
     * null.
     */
    private val identifier: Lazy<Repository?> = KoinJavaComponent.inject(Repository::class.java)
    private val logger: Lazy<LoggerWrap> = KoinJavaComponent.inject(LoggerWrap::class.java)
    /**
     * Typed as nullable: onCreate checks for null, but every other member dereferences it with !!
     * and assumes the preferences resolved.
     */
    private val mPrefs: Lazy<Prefs_?> = KoinJavaComponent.inject(Prefs_::class.java)
    /**
     * Created eagerly; getGson creates it again only if the field is ever null.
     */
    private var gson: Gson? = Gson()

    @JvmField
    var micro: MicroConversionUtils? = null

    /**
     * Held weakly so that this process-long object does not keep the listener alive;
     * setupMicroConversion skips tracking once the listener is gone.
     */
    private var mMicroConversionListener: WeakReference<MicroConversionListener>? = null

    override fun onCreate() {
        super.onCreate()
        // Assigned before anything else, so code reached later in onCreate can already call
        // getInstance.
        sInstance = this
        // Must come before any .value read on the injected fields, because those fields resolve
        // from the Koin container.
        setupDI()

        CurrentCampaign.getInstance().setCurrentCampaign(getString(R.string.default_campaign))
        setupCrashlytics()
        initMarketingCloudSdk()
        // This is the first read of identifier; if Koin gives null, the !! throws and onCreate
        // stops here.
        SetupLogger.initLogger(identifier.value!!.getTrack())
        // The fetch is asynchronous. getFcmToken returns "" until it succeeds, and it stays "" if
        // the task fails.
        FirebaseMessaging.getInstance().token.addOnCompleteListener { task -> storeFcmToken(task) }

        if (mPrefs.value != null && mPrefs.value!!.lastCleanUpMemory() != null) {
            // Resets the last memory clean-up time to 0 on every launch.
            mPrefs.value!!.lastCleanUpMemory().put(0L)
        }

        if (mPrefs.value != null) {
            val utils = MicroConversionUtils(applicationContext)
            micro = utils
            // getOr(null) gives null when no session is stored; an empty string is skipped by the
            // length check below.
            val json: String? = mPrefs.value!!.microSession().getOr(null)
            if (json != null) {
                try {
                    if (json.length > 0) {
                        // Restores the saved session with the utility's own Gson. Malformed JSON
                        // is caught and only logged, which leaves utils.session as the utility set
                        // it.
                        utils.session = utils.gson.fromJson(json, MicroSession::class.java)
                    }
                } catch (ex: Exception) {
                    Timber.e("Could not set MicroSession from json " + json)
                }
            }

            // Cleared on every launch, so shouldShowMessage refuses in-app messages until
            // something sets the flag back to true.
            mPrefs.value!!.shouldShowInAppMessage().put(false)
        }

        // Notification channels exist only from API 26 (O); older versions skip this block.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationManager: NotificationManager = getSystemService(NotificationManager::class.java)

            val notificationChannels: ArrayList<NotificationChannel> = ArrayList()

            // Makes one channel for each entry in NotificationChannels.channels, with the name and
            // description taken from string resources. Creating an id that already exists does not
            // change that channel's importance.
            for (appNotificationChannel: AppNotificationChannel in NotificationChannels.channels) {
                notificationChannels.addAll(arrayListOf(
                        NotificationChannel(
                                appNotificationChannel.id,
                                getResources().getString(appNotificationChannel.name),
                                appNotificationChannel.importance)
                                .apply {
                                    description = getResources().getString(appNotificationChannel.description)
                                }
                ))
            }

            notificationManager.createNotificationChannels(notificationChannels)
        }
        setupAnalytics()
        setupImageUtils()
        setupRxJavaPluginsErrorHandler()
        listenUpdateAppEvent()

        // Marketing Cloud is configured only when toggle 11 is on in storeConfig. The three
        // lambdas are the callbacks that receive the inbox, analytics and in-app managers.
        if (FeatureToggleChecker.isToggleEnabled(this.storeConfig, 11)) {
            SalesForceConfig.init(
                    this, this.getPrefs()!!,
                    this.getString(R.string.exact_target_app_id),
                    "YOUR_MARKETING_CLOUD_ACCESS_TOKEN",
                    this.getString(R.string.exact_target_mid),
                    this.getString(R.string.marketing_cloud_server_url),
                    this.getGson()!!,
                    { manager: InboxMessageManager -> initMessageCenter(manager) },
                    { manager: AnalyticsManager -> initAnalyticsManager(manager) },
                    { manager: InAppMessageManager -> initInAppMessageManager(manager) })
        }

        createJobs()
        setupANRSpy()
    }

    private fun createJobs() {
        val jobManager = JobManager.create(this)
        // The creator gets invokeSaveUnmaskedEmail as its callback, so the jobs it builds can
        // store an email through this class.
        jobManager.addJobCreator(JobCreatorManager { email: String? -> invokeSaveUnmaskedEmail(email) })
    }

    /**
     * A null or blank email is ignored. Any other email is always stored; the login call and
     * ModuleFactory.configure run only when toggle 53 is on.
     */
    fun invokeSaveUnmaskedEmail(email: String?) {
        if (!email.isNullOrBlank()) {
            mPrefs.value!!.unmaskedEmail().put(email)
            if (FeatureToggleChecker.isToggleEnabled(storeConfig, 53)) {
                SalesforceAnalytics.sendLogin(email)
                ModuleFactory.configure(getPrefs(), getGson())
            }
        }
    }

    fun setupDI() {
        startKoin(this)
    }

    fun getPrefs(): Prefs_? {
        return mPrefs.value
    }

    // Turns crash report collection on and stores the setting in the collection preferences
    private fun setupCrashlytics() {
        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true)
        setupLoggers()
    }

    private fun setupLoggers() {
    }

    /**
     * Image cache entries are kept in the preferences' SharedPreferences and timed with the system
     * clock.
     */
    private fun setupImageUtils() {
        ImageUtils.init(this, getString(R.string.static_url),
                ImageCacheManager(SystemTimeRepository(), ImageCacheStore(
                        mPrefs.value!!.sharedPreferences)))
    }

    private fun setupRxJavaPluginsErrorHandler() {
        // With a handler installed, RxJava passes errors it cannot deliver here instead of
        // rethrowing them on the thread. Every error is logged; none is rethrown.
        RxJavaPlugins.setErrorHandler { error -> logRxJavaError(error) }
    }

    /**
     * Subscribes only when the weltaLor toggle is on. Each response from ForceUpdateInterceptor
     * opens ForceUpdateActivity, and errors are only logged.
     */
    private fun listenUpdateAppEvent() {
        if (toggleRepository.value.weltaLor()) {
            ForceUpdateInterceptor.forceUpdateSubject.subscribe(
                    { response: ForceUpdateResponse -> invokeStartForceUpdateActivity(response) },
                    { error: Throwable -> logForceUpdateError(error) }
            )
        }
    }

    /**
     * Sends Marketing Cloud SDK logs, at the level set here, to the Android log.
     */
    private fun initMarketingCloudSdk() {
        MarketingCloudSdk.setLogLevel(2)
        MarketingCloudSdk.setLogListener(MCLogListener.AndroidLogListener())
    }

    private fun initAnalyticsManager(analyticsManager: AnalyticsManager) {
        loadKoinToAnalyticsManager(analyticsManager)
    }

    /**
     * shouldShowMessage stores the message id before it answers, so the id is saved even when
     * display is refused. The answer is the flag that onCreate resets to false.
     */
    fun initInAppMessageManager(inAppMessageManager: InAppMessageManager) {
        inAppMessageManager.setInAppMessageListener(object : InAppMessageManager.EventListener {
            override fun didCloseMessage(message: InAppMessage) {
            }

            override fun shouldShowMessage(message: InAppMessage): Boolean {
                mPrefs.value!!.inAppMessageId().put(message.id())
                return mPrefs.value!!.shouldShowInAppMessage().get()
            }

            override fun didShowMessage(message: InAppMessage) {
            }
        })
    }

    private fun initMessageCenter(inboxMessageManager: InboxMessageManager) {
        loadKoinToMessageCenter(inboxMessageManager)
    }

    /**
     * Calls RetrofitServiceFactory with a new OkHttpClient.Builder on every read, because the
     * getter does not cache the result.
     */
    val retrofitNew: ServicesRetrofit
        get() {
        return RetrofitServiceFactory.createService(
                RepositoryToNetwork(this, mPrefs.value!!), OkHttpClient.Builder())

    }

    /**
     * Returns a working repository only when toggle 53 is on, and a no-op one otherwise, so
     * callers need not check the toggle. The token repository is built in both cases but used only
     * in the first.
     */
    fun getSalesforceRepository(): SalesforceEventRepository {
        val hasSalesforce = FeatureToggleChecker.isToggleEnabled(this.storeConfig, 53)
        val tokenRepository = SalesforceTokenRepository(mPrefs.value!!)

        // A null token falls back to the field's default, "".
        val actionSaveToken: Function1<String?, *> = object : Function1<String?, Any?> {
            override fun invoke(salesforceToken: String?): Any? {
                val tokenField = mPrefs.value!!.salesforceAccessToken()
                tokenField.put(salesforceToken ?: "")
                return null
            }
        }

        if (hasSalesforce) {
            val authProvider = SalesforceAuthProvider(this);
            val repositoryHolder = TokenRepositoryHolder(authProvider)

            // OkHttp runs application interceptors in the order they were added. The logging
            // interceptor sees each request after AuthHeaderInterceptor and before
            // SalesforceRequestInterceptor.
            val client = OkHttpClient.Builder()
                    .addInterceptor(AuthHeaderInterceptor(repositoryHolder))
                    .addInterceptor(HttpLoggingInterceptor())
                    .addInterceptor(SalesforceRequestInterceptor)
                    .build()

            // The base URL comes from the holder's repository; Retrofit rejects a base URL that
            // does not end in '/'.
            val retrofit = Retrofit.Builder()
                    .client(client)
                    .baseUrl(repositoryHolder.repository.baseUrl)
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create())
                    .build()

            val tokenEventApi = retrofit.create(TokenEventApi::class.java)
            val strategies = SchedulerStrategies()

            return SalesforceEventRepositoryImpl(
                    this,
                    tokenEventApi,
                    actionSaveToken,
                    strategies,
                    tokenRepository)
        } else {
            return NoOpSalesforceEventRepository()
        }
    }

    /**
     * Reads the stored config on every access. When none is stored, it parses the bundled raw
     * store_config resource again each time and does not save it.
     */
    val storeConfig: StoreConfig?
        get() {
        var storeConfig = CustomerPreferences.getStoreConfig(mPrefs.value!!, getGson()!!)

        if (storeConfig == null) {
            val configRaw = UrlUtils.readStream(resources.openRawResource(R.raw.store_config)).toString()
            // Uses the field directly; the getGson call just above has already made sure it is not
            // null.
            storeConfig = gson!!.fromJson(configRaw, StoreConfig::class.java)
        }

        return storeConfig
    }

    /**
     * The Google Analytics tracker that the order confirmation sends its purchase hit to.
     */
    val defaultTracker: Tracker by lazy { Tracker() }

    fun getGson(): Gson? {
        if (null == gson) {
            gson = Gson()
        }
        return gson
    }

    fun getColorsConfig(): List<ColorConfig> = CustomerPreferences.getColorsConfig(mPrefs.value!!, getGson()!!)

    fun saveColorsConfig(colorsConfig: List<ColorConfig>) {
        // Saved as JSON in the preferences; getColorsConfig reads the config back through
        // CustomerPreferences.
        mPrefs.value!!.colorsConfig().put(getGson()!!.toJson(colorsConfig))
    }

    /** Tells BottomNavigationActivity's NotificationToggleBroadcastReceiver to refresh the badge. */
    fun updateNotificationBadge() {
        // A local broadcast reaches only receivers that are registered for this action with
        // LocalBroadcastManager in this process.
        LocalBroadcastManager.getInstance(this)
            .sendBroadcast(Intent("talbetra.com.napps.broadcast.APP_UPDATE_NOTIFICATION_CENTER_TOGGLE"))
    }

    fun setupAnalytics() {
        // The AppsFlyer and Firebase loggers are registered before start is called.
        BaseAnalytics.addAppsFlyer(AppsFlyerLogger())
                .addFirebaseLogger(FirebaseLogger(this))
                .start()
    }

    /**
     * A null screen is ignored. Any other screen goes to micro, which must have been set in
     * onCreate.
     */
    fun sendMicroConversion(microConversionScreen: ScreenMap?) {
        if (microConversionScreen != null) {
            val mInstance = getInstance()
            val micro = mInstance.micro
            mPrefs.value!!.isLogGaEnabled().getOr(false)
            micro!!.trackScreenView(microConversionScreen)

        }
    }

    /**
     * Tracks the screen of the listener given to setMicroConversion. It does nothing if no
     * listener was registered or if the listener has been collected.
     */
    fun setupMicroConversion() {
        if (mMicroConversionListener != null && mMicroConversionListener!!.get() != null) {
            val mInstance = getInstance()
            val micro = mInstance.micro
            val microConversionScreen =
                    mMicroConversionListener!!.get()!!.microConversionScreen
            mPrefs.value!!.isLogGaEnabled().getOr(false)
            micro!!.trackScreenView(microConversionScreen)

        }
    }

    fun setMicroConversion(listener: MicroConversionListener) {
        this.mMicroConversionListener = WeakReference(listener)
    }

    private fun setupANRSpy() {
        val watchDog = ANRWatchDog()
        // The watchdog reports main-thread stalls. Each one is logged with Timber and also sent
        // through the injected logger.
        watchDog.setANRListener(object : ANRWatchDog.ANRListener {
            override fun onAppNotResponding(error: ANRError) {
                Timber.e(error)
                logger.value.sendError(javaClass, "ANR error", error, Collections.emptyList())
            }
        })
        watchDog.start()
    }

    private fun invokeStartForceUpdateActivity(response: ForceUpdateResponse) {
        // A null error or message becomes an empty string, and these are passed as the activity's
        // title and description extras.
        val data = ForceUpdateData(response.error ?: "", response.message ?: "")

        // NEW_TASK is required when starting an activity from an Application context. SINGLE_TOP
        // stops a second copy being created when ForceUpdateActivity is already on top.
        startActivity(
                Intent(this, ForceUpdateActivity::class.java)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                        .putExtra("EXTRA_FORCE_UPDATE_TITLE", data.title)
                        .putExtra("EXTRA_FORCE_UPDATE_DESCRIPTION", data.message)
        )
    }

    companion object {
        /**
         * Assigned in onCreate; calling getInstance before that throws
         * UninitializedPropertyAccessException.
         */
        private lateinit var sInstance: CustomApplication

        @JvmField
        var DYNAMIC_HOME_LOGO_LOADED = false
        private var fcmToken: String? = null

        @JvmStatic
        fun getInstance(): CustomApplication {
            return sInstance
        }

        @JvmStatic
        fun getFcmToken(): String {
            // Returns an empty string until the FCM token task has succeeded.
            return if (null != fcmToken) fcmToken!! else ""
        }

        /**
         * A failed task leaves the previous token unchanged.
         */
        private fun storeFcmToken(task: Task<String>) {
            if (!task.isSuccessful) {
                return
            }
            fcmToken = task.result
        }

        private fun logRxJavaError(error: Throwable) {
            // Undeliverable errors are logged; other errors are programming bugs and are recorded
            // with their stack trace.
            if (error is UndeliverableException) {
                val msg = "RxJavaPlugins error: " + error.localizedMessage
                FirebaseCrashlytics.getInstance().log(msg)
                Timber.e(msg)
            } else {
                FirebaseCrashlytics.getInstance().recordException(error)
                Timber.e(error)
            }
        }

        private fun logForceUpdateError(error: Throwable) {
            Timber.e("Could not force update app %s", error.localizedMessage)
        }
    }
}
