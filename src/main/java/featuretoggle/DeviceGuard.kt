/*
 * Decides whether the app start is blocked on an emulator. execute wraps the check in a
 * Completable, so it runs on subscription rather than when it is built. It reports and throws only
 * when the emulator toggle is on and at least one build or telephony sign matches.
 */
package featuretoggle

import analytics.AnalyticsWrapper
import android.content.Context
import android.os.Build
import android.telephony.TelephonyManager
import appcontext.AppContextHolder
import br.com.talbetra.core.toggle.ToggleRepository
import io.reactivex.Completable

/**
 * Emulator check run at each start while the emulator toggle is on: completes on a real device,
 * fails with [UnauthorizedDeviceException] on an emulator.
 */
class DeviceGuard(
    private val context: AppContextHolder,
    private val analytics: AnalyticsWrapper,
    private val toggleRepository: ToggleRepository
) {

    fun execute(): Completable = Completable.fromAction {
        // The toggle is checked first, so with it off isEmulator never runs and the Completable
        // simply completes.
        if (toggleRepository.emulatorRunning() && isEmulator()) {
            analytics.trackBlockedDevice()
            throw UnauthorizedDeviceException()
        }
    }

    private fun isEmulator(): Boolean {
        // The as? cast yields null when no TelephonyManager is returned, so the operator-name test
        // is then false instead of throwing.
        val telephony = context.context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager
        return Build.FINGERPRINT.startsWith("generic") ||
            Build.HARDWARE == "goldfish" || Build.HARDWARE == "ranchu" ||
            Build.MODEL.contains("Android SDK built for") ||
            telephony?.networkOperatorName == "Android"
    }

    class UnauthorizedDeviceException : Exception("Unauthorized device")
}
