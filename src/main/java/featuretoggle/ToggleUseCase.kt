package featuretoggle

import analytics.AnalyticsWrapper
import android.os.Build
import br.com.talbetra.core.toggle.ToggleRepository
import io.reactivex.Completable
import java.io.File

/**
 * Root check run at each start while the rooted-device toggle is on: completes on a device that is
 * not rooted, fails with [DeviceRootedException] on a rooted one.
 */
class ToggleUseCase(
    private val analytics: AnalyticsWrapper,
    private val toggleRepository: ToggleRepository
) {

    fun execute(): Completable = Completable.fromAction {
        if (toggleRepository.rootedDeviceToggle() && isRooted()) {
            analytics.trackBlockedDevice()
            throw DeviceRootedException()
        }
    }

    /** Test-keys build tags or an su binary in the system paths. */
    private fun isRooted(): Boolean =
        Build.TAGS?.contains("test-keys") == true || SU_PATHS.any { File(it).exists() }

    class DeviceRootedException : Exception("Rooted device")

    private companion object {
        val SU_PATHS = listOf("/system/bin/su", "/system/xbin/su", "/system/sbin/su", "/sbin/su", "/su/bin/su")
    }
}
