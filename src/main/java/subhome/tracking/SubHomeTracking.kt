/*
 * Contract for timing a sub home: record a start, then report at finish.
 */
package subhome.tracking

import java.util.Date

interface SubHomeTracking {

    fun setStartDate(startDate: Date)
    fun trackFinishedSubHome(finishDate: Date, date: String)
}
