/*
 * Wraps the Marketing Cloud SDK behind static entry points that Java callers can use. Every action
 * takes the same path: SFMCSdk.requestSdk hands over the SDK instance, sdk.mp hands over the push
 * module, and a private helper then calls the matching push, inbox, in-app or analytics manager.
 * Contact keys go to the identity API instead of the push module. init builds the push module
 * config, including the notification options from SalesForceNotificationBuilder and the URL
 * handler, then configures the SDK. Once configuration finishes, init delivers the inbox,
 * analytics and in-app managers to the caller's callbacks. The object keeps no state of its own.
 */
package talbetra.com.napps.core.analytics.salesforce

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.Gson
import com.salesforce.marketingcloud.MarketingCloudConfig
import com.salesforce.marketingcloud.analytics.AnalyticsManager
import com.salesforce.marketingcloud.messages.iam.InAppMessageManager
import com.salesforce.marketingcloud.messages.inbox.InboxMessageManager
import com.salesforce.marketingcloud.sfmcsdk.SFMCSdk
import com.salesforce.marketingcloud.sfmcsdk.SFMCSdkModuleConfig
import com.salesforce.marketingcloud.sfmcsdk.modules.push.PushModuleInterface
import talbetra.com.napps.core.BottomNavigationActivity_
import talbetra.com.napps.model.database.Prefs_
import timber.log.Timber

object SalesForceConfig {

    @JvmStatic
    fun enablePush() {
        // The SDK arrives through a callback rather than a return value, so push is enabled only
        // when requestSdk delivers it.
        SFMCSdk.requestSdk(::enablePushOnSdk)
    }

    private fun enablePushOnSdk(sdk: SFMCSdk) {
        sdk.mp(::enablePushOnModule)
    }

    /**
     * Unlike the other module helpers this one is public, so it can be called directly with any
     * PushModuleInterface.
     */
    fun enablePushOnModule(pmi: PushModuleInterface) {
        pmi.pushMessageManager.enablePush()
    }

    @JvmStatic
    fun handleMessage(message: RemoteMessage) {
        SFMCSdk.requestSdk { sdk -> handleMessageOnSdk(message, sdk) }
    }

    private fun handleMessageOnSdk(message: RemoteMessage, sdk: SFMCSdk) {
        sdk.mp {
            handleMessageOnModule(message, it)
        }
    }

    private fun handleMessageOnModule(message: RemoteMessage, pmi: PushModuleInterface) {
        pmi.pushMessageManager.handleMessage(message)
    }

    @JvmStatic
    fun init(
        context: Context,
        mPrefs: Prefs_,
        appId: String,
        token: String,
        mId: String,
        marketingCloudServerUrl: String,
        gson: Gson,
        callbackInboxManager: (InboxMessageManager) -> Unit,
        callbackAnalyticsManager: (AnalyticsManager) -> Unit,
        callbackInAppManager: (InAppMessageManager) -> Unit
    ) {

        // Two builders are used: the push module config comes from the MarketingCloudConfig
        // builder and is wrapped into the SDK module config below.
        val sdkConfigBuilder = SFMCSdkModuleConfig.Builder()
        val builder = MarketingCloudConfig.builder()
        builder.apply {
            setApplicationId(appId)
            setAccessToken(token)
            setMarketingCloudServerUrl(marketingCloudServerUrl)
            setMid(mId)
            // Both analytics switches are on, so the analytics manager handed to the callback is
            // active.
            setPiAnalyticsEnabled(true)
            setAnalyticsEnabled(true)
            // Small icon, tap intent and channel for SDK notifications all come from
            // SalesForceNotificationBuilder.
            setNotificationCustomizationOptions(SalesForceNotificationBuilder.setupNotification())
            setInboxEnabled(true)
            // URLs opened from SDK content are turned into a pending intent by
            // createOpenAppIntent.
            setUrlHandler(::createOpenAppIntent)
        }

        // Building the push config needs the context, which is why build takes it here.
        sdkConfigBuilder.setPushModuleConfig(builder.build(context))
        // The trailing block runs after configuration. Each of its three calls goes through
        // requestSdk again and passes one manager to the matching callback.
        SFMCSdk.configure(context, sdkConfigBuilder.build()) {
            initInboxManager(callbackInboxManager)
            initAnalyticsManager(callbackAnalyticsManager)
            setInAppMessageManager(callbackInAppManager)
        }
    }

    /**
     * The URL goes to BottomNavigationActivity_ under the "extraUri" extra. The request code is
     * taken from the URL so each link gets its own pending intent, and FLAG_IMMUTABLE means the
     * intent cannot be altered by whoever fires it.
     */
    private fun createOpenAppIntent(context: Context, url: String, urlSource: String): PendingIntent {
        val intent = Intent(context, BottomNavigationActivity_::class.java)
        intent.putExtra("extraUri", url)

        // When the same URL comes back, it gets the same request code, and FLAG_UPDATE_CURRENT
        // refreshes the extras of the existing pending intent instead of making a new one.
        return PendingIntent.getActivity(
            context,
            url.hashCode(),
            intent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )

    }

    private fun initAnalyticsManager(callback: (AnalyticsManager) -> Unit) {
        SFMCSdk.requestSdk { sdk ->requestAnalyticsManagerOnSdk(callback, sdk) }
    }

    /**
     * This helper is internal rather than private, so it can be called from elsewhere in the
     * module with an SDK already in hand.
     */
    internal fun requestAnalyticsManagerOnSdk(callback: (AnalyticsManager) -> Unit, sdk: SFMCSdk) {
        sdk.mp {
            initAnalyticsManagerOnModule(callback, it)
        }
    }

    private fun initAnalyticsManagerOnModule(callback: (AnalyticsManager) -> Unit, pmi: PushModuleInterface) {
        callback(pmi.analyticsManager)
    }

    private fun initInboxManager(callback: (InboxMessageManager) -> Unit) {
        SFMCSdk.requestSdk { sdk -> initInboxManagerOnSdk(callback, sdk) }
    }

    /**
     * This helper is internal as well; it forwards the push module's inbox manager to the
     * callback.
     */
    internal fun initInboxManagerOnSdk(callback: (InboxMessageManager) -> Unit, sdk: SFMCSdk) {
        sdk.mp {
            initInboxManagerOnModule(callback, it)
        }
    }

    private fun initInboxManagerOnModule(callback: (InboxMessageManager) -> Unit, pmi: PushModuleInterface) {
        callback(pmi.inboxMessageManager)
    }

    private fun setInAppMessageManager(callback: (InAppMessageManager) -> Unit) {
        SFMCSdk.requestSdk { sdk -> setInAppManagerOnSdk(callback, sdk) }
    }

    private fun setInAppManagerOnSdk(callback: (InAppMessageManager) -> Unit, sdk: SFMCSdk) {
        sdk.mp {
            setInAppManagerOnModule(callback, it)
        }
    }

    private fun setInAppManagerOnModule(callback: (InAppMessageManager) -> Unit, pmi: PushModuleInterface) {
        callback(pmi.inAppMessageManager)
    }

    @JvmStatic
    fun setPushToken(token: String) {
        // The token is forwarded unchanged to the push message manager once the SDK and module are
        // delivered.
        SFMCSdk.requestSdk { sdk -> setPushTokenOnSdk(token, sdk) }
    }

    private fun setPushTokenOnSdk(token: String, sdk: SFMCSdk) {
        sdk.mp {
            setPushTokenOnModule(token, it)
        }
    }

    private fun setPushTokenOnModule(token: String, pmi: PushModuleInterface) {
        pmi.pushMessageManager.setPushToken(token)
    }

    @JvmStatic
    fun showInAppMessage(messageId: String) {
        // The message id is passed straight to the in-app manager, which shows that message.
        SFMCSdk.requestSdk { sdk -> showInAppMessageOnSdk(messageId, sdk) }
    }

    private fun showInAppMessageOnSdk(messageId: String, sdk: SFMCSdk) {
        sdk.mp {
            showInAppMessageOnModule(messageId, it)
        }
    }

    private fun showInAppMessageOnModule(messageId: String, pmi: PushModuleInterface) {
        pmi.inAppMessageManager.showMessage(messageId)
    }

    @JvmStatic
    fun updateContactKey(contactKey: String) {
        SFMCSdk.requestSdk { sdk -> updateContactKeyOnSdk(contactKey, sdk) }
    }

    private fun updateContactKeyOnSdk(contactKey: String, sdk: SFMCSdk) {
        // The contact key becomes the SDK profile id; this goes through the identity API, not the
        // push module.
        sdk.identity.setProfileId(contactKey)
        val id = contactKey
        // The key is logged at debug level under the SALES_DEVICE_ID tag.
        Timber.d("SALES_DEVICE_ID %s", id)
    }

}
