package app.util

import android.content.Context
import com.appsflyer.AFInAppEventParameterName
import com.appsflyer.AFInAppEventType
import com.appsflyer.AppsFlyerLib
import com.example.feature_webview.services.model.AppsFlyerModel
import talbetra.com.napps.model.database.Prefs_

/**
 * Sends the app's AppsFlyer events: events posted by the web views, and the login, which reads the
 * user id and login method that the caller has just stored in prefs.
 */
object AppsFlyerTracker {

    @JvmStatic
    fun logModelEvent(context: Context?, model: AppsFlyerModel) {
        AppsFlyerLib.getInstance().logEvent(context, model.eventName, model.dataEvents)
    }

    /**
     * Logs eventName with the content type, content id, price and currency; extra values, when
     * given, are sent along.
     */
    @JvmStatic
    fun trackEvent(
        context: Context?,
        eventName: String,
        contentType: String?,
        contentId: String?,
        price: Double,
        currency: String?,
        extra: Map<String, Any>?
    ) {
        val values = HashMap<String, Any>()
        contentType?.let { values[AFInAppEventParameterName.CONTENT_TYPE] = it }
        contentId?.let { values[AFInAppEventParameterName.CONTENT_ID] = it }
        values[AFInAppEventParameterName.PRICE] = price
        currency?.let { values[AFInAppEventParameterName.CURRENCY] = it }
        extra?.let { values.putAll(it) }
        AppsFlyerLib.getInstance().logEvent(context, eventName, values)
    }

    @JvmStatic
    fun logLogin(context: Context, prefs: Prefs_) {
        val appsFlyer = AppsFlyerLib.getInstance()
        appsFlyer.setCustomerUserId(prefs.uuid().getOr(""))
        appsFlyer.logEvent(context, AFInAppEventType.LOGIN, mapOf("method" to prefs.method().getOr("")))
    }
}
