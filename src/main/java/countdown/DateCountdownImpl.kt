package countdown

import br.com.talbetra.model.config.StoreConfig
import io.reactivex.Observable
import java.util.Calendar
import java.util.TimeZone
import app.util.DateUtils2
import app.util.FeatureToggleChecker

open class DateCountdownImpl(
    private val mChronometer: Chronometer,
    private val mStoreConfig: StoreConfig,
    private val timeOffset: Long
) : DateCountdown {
    private var targetTime: Long = 0

    override fun scheduleCountdown(date: String, resume: Boolean): Observable<Long> {
        // With toggle 43 off, callers get a stream that never emits or completes.
        if (!FeatureToggleChecker.isToggleEnabled(mStoreConfig, 43)) return Observable.never()

        // Any active countdown is cancelled first, so each call replaces the previous timer; a
        // resume needs one that was running before this stop.
        val wasRunning = mChronometer.isRunning()
        stop()

        if (resume && !wasRunning) return Observable.never()

        // A resumed call reuses the stored targetTime, which stays 0 until a non-resume call sets
        // it.
        if (!resume) targetTime = DateUtils2.parseDateTimeMillis(date)

        // A positive timeOffset is used as the reference time instead of the current UTC time
        val millisUntilFinished =
            targetTime - (if (timeOffset <= 0L) Calendar.getInstance(TimeZone.getTimeZone("UTC")).timeInMillis else timeOffset)

        // For example, targetTime 90000 with timeOffset 30000 starts a 60000 ms countdown.
        return mChronometer.start(millisUntilFinished)
    }

    override fun stop() {
        if (!FeatureToggleChecker.isToggleEnabled(mStoreConfig, 43)) return

        mChronometer.stop()
    }
}
