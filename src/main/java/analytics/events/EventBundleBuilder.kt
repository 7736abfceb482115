/*
 * Builds the Bundle for a remote-service event. The bundle always holds the event type and the app
 * id. For CUSTOM_APP_EVENTS it also holds a JSON array of events. Building that array takes three
 * steps: copy the events, let EventDeactivationManager process the copy, then keep only the events
 * that pass the implicit-logging check. Every step sits behind CrashShieldHandler. Once this
 * object is flagged as crashing, calls return null straight away, and any thrown error is reported
 * and turned into null.
 */
package analytics.events

import android.os.Bundle
import com.facebook.appevents.AppEvent
import com.facebook.appevents.eventdeactivation.EventDeactivationManager
import com.facebook.appevents.ondeviceprocessing.RemoteServiceWrapper
import com.facebook.internal.FetchedAppSettings
import com.facebook.internal.FetchedAppSettingsManager
import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import org.json.JSONArray

/**
 * Builds event bundles
 */
internal object EventBundleBuilder {

    @JvmStatic
    fun buildEventBundle(
        event: RemoteServiceWrapper.EventType,
        applicationId: String,
        appEvents: List<AppEvent>
    ): Bundle? {
        if (CrashShieldHandler.isObjectCrashing(EventBundleBuilder::class.java)) {
            return null
        }
        return try {
            val eventBundle = Bundle()
            eventBundle.putString("event", event.toString())
            eventBundle.putString("app_id", applicationId)
            if (RemoteServiceWrapper.EventType.CUSTOM_APP_EVENTS == event) {
                val customEventsJSONArray =
                    buildCustomEventsArray(appEvents, applicationId)
                // A null array, from the crash guard or the catch in buildCustomEventsArray, makes
                // !! throw here; the catch below turns that into a null result.
                if (customEventsJSONArray!!.length() == 0) {
                    // There are no events to send, return null.
                    return null
                }
                eventBundle.putString("custom_events", customEventsJSONArray.toString())
            }
            eventBundle
        } catch (error: Throwable) {
            CrashShieldHandler.handleThrowable(error, EventBundleBuilder::class.java)
            null
        }
    }

    fun buildCustomEventsArray(appEvents: List<AppEvent>, applicationId: String): JSONArray? {
        if (CrashShieldHandler.isObjectCrashing(this)) {
            return null
        }
        try {
            val jsonArray = JSONArray()
            // processEvents gets a copy, so any change it makes never reaches the caller's list.
            val filteredList: MutableList<AppEvent> = appEvents.toMutableList()
            EventDeactivationManager.processEvents(filteredList)
            var shouldFilter: Boolean = false
            // If the settings lookup fails or returns null, shouldFilter stays false, so implicit
            // events are dropped.
            if (!CrashShieldHandler.isObjectCrashing(this)) {
                try {
                    val queriedAppSettings: FetchedAppSettings? =
                        FetchedAppSettingsManager.queryAppSettings(applicationId, false)
                    if (queriedAppSettings != null) {
                        shouldFilter = queriedAppSettings.supportsImplicitLogging()
                    }
                } catch (error: Throwable) {
                    CrashShieldHandler.handleThrowable(error, this)
                }
            }
            for (event: AppEvent in filteredList) {
                // The test reduces to "not implicit, or implicit logging supported". For example,
                // an implicit event with null app settings is left out, while an explicit one is
                // always kept.
                if (!event.isImplicit || (event.isImplicit && shouldFilter)) {
                    jsonArray.put(event.jsonObject)
                }
            }
            return jsonArray
        } catch (error: Throwable) {
            CrashShieldHandler.handleThrowable(error, this)
            return null
        }
    }
}
