/*
 * Converts between DurationUnits through TimeUnit.convert, which truncates and saturates on
 * overflow: 1500 ms to seconds gives 1.
 */
package app.util.time

import kotlin.time.DurationUnit
import kotlin.time.toTimeUnit

object TimeUnitConverter {
    @JvmStatic
    fun convert(duration: Long, sourceUnit: DurationUnit, targetUnit: DurationUnit): Long {
        return targetUnit.toTimeUnit().convert(duration, sourceUnit.toTimeUnit())
    }
}
