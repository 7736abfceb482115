/*
 * Supplies the current time as a Long through one synchronous method.
 */
package talbetra.com.napps.localdatasource.time

interface TimeRepository {
    fun getCurrentTime(): Long
}
