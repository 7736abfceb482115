/*
 * Chronometer backed by Android's CountDownTimer, emitting the remaining time once per second
 * through a new subject on each start.
 */
package countdown

import android.os.CountDownTimer
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

class CountDownChronometer : Chronometer {
    private var timer: CountDownTimer? = null
    /**
     * Only start and stop change this flag, so it stays true after the timer finishes on its own.
     */
    private var running = false

    override fun start(millis: Long): Observable<Long> {
        running = true
        return PublishSubject.create<Long>().also {
            timer = TickTimer(millis, it)
            timer?.start()
        }
    }

    override fun isRunning(): Boolean = running

    override fun stop() {
        running = false
        timer?.cancel()
    }
}
