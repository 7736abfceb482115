/*
 * Tracks navigation slots and the last-hit time for micro-conversion, resetting both after 30 idle
 * minutes.
 */
package talbetra.com.napps.utils.microconversion

import androidx.annotation.Keep
import extensions.fillRightNull
import java.util.concurrent.TimeUnit

@Keep
data class MicroSession(var navigation: MutableList<String?> = arrayListOf(),
                        private var lastHit: Long = 0L) {

    init {
        navigation.fillRightNull(14)
    }

    /**
     * Minutes elapsed since the last hit; the session expires after 30 of them.
     */
    private fun lastClick(): Long =
        TimeUnit.MILLISECONDS.toMinutes(System.currentTimeMillis() - this.lastHit)

    var sessionTime: Long = 0L

    fun checkSessionExpired() {
        sessionTime = lastClick()

        // lastHit starts at 0, so the first check measures from the epoch and resets.
        if (sessionTime >= 30) {
            resetSession()
        }

        // Updated after the check so the next call measures the gap from this one.
        lastHit = System.currentTimeMillis()
    }

    fun resetSession() {
        navigation.fillRightNull(14)
        lastHit = 0L
    }
}
