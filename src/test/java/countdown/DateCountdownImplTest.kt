/*
 * Checks DateCountdownImpl against a fake Chronometer that hands back the milliseconds it is
 * started with. The buy box chronometer toggle is switched on through a store config parsed from
 * JSON. A countdown is first scheduled to a date and then resumed with no date, and both runs must
 * start the chronometer with the same remaining time.
 */
package countdown

import br.com.talbetra.model.config.StoreConfig
import com.google.gson.Gson
import io.reactivex.Observable
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import talbetra.com.napps.splash.AppStartTest

/** The buy box's countdown (toggle 43 on). */
@RunWith(RobolectricTestRunner::class)
@Config(application = AppStartTest.StartApplication::class)
class DateCountdownImplTest {

    /** A running countdown resumed starts again towards the target it had. */
    @Test
    fun aRunningCountdownResumesTowardsItsTarget() {
        val chronometer = object : Chronometer {
            var running = false
            // The emitted value is exactly the duration the countdown asked for, and running stays
            // true until stop.
            override fun start(millis: Long): Observable<Long> = Observable.just(millis).also { running = true }
            override fun isRunning() = running
            override fun stop() { running = false }
        }
        // Only the buyBoxChronometer toggle is given; every other config field is left unset by
        // Gson.
        val storeConfig = Gson().fromJson(
            """{"configuration":{"app":{"toggle":{"android":{"buyBoxChronometer":{"enabled":true}}}}}}""", StoreConfig::class.java
        )
        val countdown = DateCountdownImpl(chronometer, storeConfig, 30_000L)

        // The target is read as 90 000 ms after the epoch, and 90 000 minus the 30 000 passed to
        // the constructor gives the 60 000 expected.
        countdown.scheduleCountdown("1970-01-01T00:01:30", false).test().assertValue(60_000L)
        // Resuming passes an empty date, so the same 60 000 can only come from the target kept by
        // the first call.
        countdown.scheduleCountdown("", true).test().assertValue(60_000L)
    }
}
