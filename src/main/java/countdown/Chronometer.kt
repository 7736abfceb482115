/*
 * Contract for a countdown that emits remaining milliseconds, can be stopped and reports whether
 * it is active.
 */
package countdown

import io.reactivex.Observable

interface Chronometer {
    fun start(millis: Long): Observable<Long>
    fun isRunning(): Boolean
    fun stop()
}
