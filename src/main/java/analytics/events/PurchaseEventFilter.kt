package analytics.events

import com.facebook.FacebookSdk
import crashguard.CrashGuard
import platform.PlatformUtils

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
        if (CrashGuard.isCrashing(PurchaseEventFilter::class.java)) {
            return false
        }
        return try {
            var enabled = false
            if (!FacebookSdk.getLimitEventAndDataUsage(FacebookSdk.getApplicationContext())
                && !PlatformUtils.isProcessingRestricted()
            ) {
                val serviceAvailable: Boolean =
                    if (!CrashGuard.isCrashing(ImplicitLoggingChecker::class.java)) {
                        try {
                            // The lookup runs only while the value is null, so the first result is
                            // cached, whether true or false. If findService throws, the value
                            // stays null and the next call retries.
                            if (ImplicitLoggingChecker.serviceAvailable == null) {
                                val context = FacebookSdk.getApplicationContext()
                                ImplicitLoggingChecker.serviceAvailable =
                                    ImplicitLoggingChecker.findService(context) != null
                            }
                            ImplicitLoggingChecker.serviceAvailable ?: false
                        } catch (error: Throwable) {
                            CrashGuard.handleThrowable(error, ImplicitLoggingChecker::class.java)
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
            CrashGuard.handleThrowable(error, PurchaseEventFilter::class.java)
            false
        }
    }
}
