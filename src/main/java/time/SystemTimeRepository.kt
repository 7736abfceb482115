/*
 * Supplies the current wall-clock time in epoch milliseconds.
 */
package time

import talbetra.com.napps.localdatasource.time.TimeRepository

class SystemTimeRepository : TimeRepository {

    override fun getCurrentTime(): Long = System.currentTimeMillis()

}
