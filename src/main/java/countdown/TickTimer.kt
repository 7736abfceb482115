/*
 * CountDownTimer that forwards each one-second tick's remaining milliseconds to the subject and
 * completes the subject when time runs out.
 */
package countdown

import android.os.CountDownTimer
import io.reactivex.subjects.PublishSubject

class TickTimer(millis: Long, val subject: PublishSubject<Long>) :
    CountDownTimer(millis, 1000) {
    override fun onFinish() {
        subject.onComplete()
    }

    override fun onTick(millisUntilFinished: Long) {
        subject.onNext(millisUntilFinished)
    }
}
