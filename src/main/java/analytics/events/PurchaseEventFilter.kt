package analytics.events

import com.facebook.FacebookSdk
import com.facebook.appevents.ondeviceprocessing.RemoteServiceWrapper
import com.facebook.internal.Utility
import com.facebook.internal.instrument.crashshield.CrashShieldHandler

/**
 * Event names that count as purchases.
 */
internal object PurchaseEventFilter {
    @JvmField
    val PURCHASE_EVENT_NAMES_SET =
        setOf("fb_mobile_purchase", "StartTrial", "Subscribe")

    /**
     * True when event data usage is not limited, processing is not restricted and the
     * implicit logging service is available. The availability is looked up once and cached.
     */
    @JvmStatic
    fun isImplicitPurchaseLoggingEnabled(): Boolean {
        // Once this class is flagged as crashing, it answers false without calling into the SDK.
        if (CrashShieldHandler.isObjectCrashing(PurchaseEventFilter::class.java)) {
            return false
        }
        return try {
            var enabled = false
            if (!FacebookSdk.getLimitEventAndDataUsage(FacebookSdk.getApplicationContext())
                && !Utility.isDataProcessingRestricted
            ) {
                val serviceAvailable: Boolean =
                    if (!CrashShieldHandler.isObjectCrashing(RemoteServiceWrapper::class.java)) {
                        try {
                            // RemoteServiceWrapper looks the service up on its first call and
                            // caches the result, whether true or false.
                            RemoteServiceWrapper.isServiceAvailable()
                        } catch (error: Throwable) {
                            CrashShieldHandler.handleThrowable(error, RemoteServiceWrapper::class.java)
                            false
                        }
                    } else {
                        false
                    }
                if (serviceAvailable) {
                    enabled = true
                }
            }
            enabled
        } catch (error: Throwable) {
            CrashShieldHandler.handleThrowable(error, PurchaseEventFilter::class.java)
            false
        }
    }
}
