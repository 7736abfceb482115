/*
 * Chooses a Reporter by Android API level: below 34 gives DefaultReporter, while 34 or above, or
 * an unknown level, gives ModernReporter.
 */
package app.platform

import factory.ReporterFactory
import modernreporting.ModernReporter
import reporting.DefaultReporter
import reporting.Reporter

class SdkAwareFactory : ReporterFactory() {
    override fun create(): Reporter {
        val sdkInt = SdkVersion.sdkInt
        return if (sdkInt != null && sdkInt < 34) {
            DefaultReporter()
        } else {
            ModernReporter()
        }
    }

    /**
     * sdkInt is computed once, when SdkVersion first loads. Zero or negative values become null.
     */
    object SdkVersion {
        // Read reflectively so that runs outside Android yield null instead of failing.
        val sdkInt: Int? = try {
            val buildClass = Class.forName("android.os.Build\$VERSION")
            val field = buildClass.getField("SDK_INT")
            field.get(null) as? Int
        } catch (_: Throwable) {
            null
        }?.takeIf { it > 0 }
    }
}
