/*
 * Sorts four kinds of objects with one Comparator, and kind picks the rule: 0 orders AnrReport by
 * compareTo, 1 orders CachedReport by timestamp, 2 orders ForcedEvent.Entry by sortKey, and any
 * other value orders File by name prefix. The companion keeps one shared instance per kind. Each
 * branch casts both arguments, so objects that don't match the kind throw ClassCastException.
 */
package app.anr

import errordata.CachedReport
import events.ForcedEvent
import guard.InstrumentationGuard
import reporting.AnrReport
import storage.FileNameConstants
import java.io.File
import java.util.Comparator

class ReportComparator(
    @JvmField val kind: Int
) : Comparator<Any> {

    override fun compare(
        o1: Any,
        o2: Any
    ): Int {
        return when (kind) {
            0 -> {
                val report1 = o1 as AnrReport
                val report2 = o2 as AnrReport
                // While the guard disables AnrReportSender, or when compareTo throws, the two
                // reports compare equal.
                if (InstrumentationGuard.isDisabled(AnrReportSender::class.java)) {
                    0
                } else try {
                    report1.compareTo(report2)
                } catch (t: Throwable) {
                    InstrumentationGuard.handle(
                        t,
                        AnrReportSender::class.java
                    )
                    0
                }
            }

            1 -> {
                val first = (o1 as CachedReport).timestamp
                val second = (o2 as CachedReport).timestamp
                // A null first timestamp sorts first. Otherwise newer comes first: for timestamps
                // 5 and 9, second.compareTo(first) puts 9 before 5.
                when {
                    first == null -> -1
                    second == null -> 1
                    else -> second.compareTo(first)
                }
            }

            2 -> {
                val left = (o1 as ForcedEvent.Entry)
                val right = (o2 as ForcedEvent.Entry)
                (left.sortKey()).compareTo(right.sortKey())
            }

            else -> {
                val first = o1 as File
                val second = o2 as File
                // A name shorter than PREFIX_LENGTH makes substring throw, and names that share
                // the prefix compare equal.
                first.name.substring(0, FileNameConstants.PREFIX_LENGTH)
                    .compareTo(second.name.substring(0, FileNameConstants.PREFIX_LENGTH))
            }
        }
    }

    companion object {
        @JvmField
        val reportComparator = ReportComparator(0)
        @JvmField
        val timestampComparator = ReportComparator(1)
        @JvmField
        val idComparator = ReportComparator(2)
        @JvmField
        val fileNameComparator = ReportComparator(3)
    }
}
