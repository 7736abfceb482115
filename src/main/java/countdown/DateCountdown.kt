/*
 * Contract for counting down to a date string, optionally resuming an earlier countdown, and for
 * stopping it.
 */
package countdown

import io.reactivex.Observable

interface DateCountdown {
    fun scheduleCountdown(date: String, resume: Boolean): Observable<Long>
    fun stop()
}
