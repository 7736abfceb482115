/*
 * Uploads cached ANR reports: every report file is loaded, invalid ones are dropped, the rest are
 * sorted, and at most five are sent under "anr_reports". Nothing is sent when the guard disables
 * AnrReportSender or when data processing is restricted. Clearing the reports after a successful
 * upload is left to the ReportUploadCallback of type 0.
 */
package app.anr

import com.facebook.internal.Utility
import com.facebook.internal.instrument.InstrumentData
import com.facebook.internal.instrument.InstrumentUtility
import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import org.json.JSONArray
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.math.min

object AnrReportSender {
    @JvmField
    val sending = AtomicBoolean(false)

    @JvmStatic
    fun sendCachedReports() {
        if (CrashShieldHandler.isObjectCrashing(AnrReportSender::class.java)) return
        try {
            if (Utility.isDataProcessingRestricted) return
            val files = InstrumentUtility.listAnrReportFiles()
            val reports = ArrayList<InstrumentData>(files.size)
            val fileCount = files.size

            // build report objects
            for (i in 0..<fileCount) {
                // A file that fails to load throws out of this loop, and the outer catch then ends
                // the whole send.
                reports.add(InstrumentData.Builder.load(files[i]))
            }

            // filter invalid
            val validCandidates: MutableList<InstrumentData> = ArrayList<InstrumentData>()

            for (report in reports) {
                if (report.isValid) {
                    validCandidates.add(report)
                }
            }

            // Sorted before truncation, so the first five by compareTo are the ones sent. Reports
            // compare equal while the guard disables AnrReportSender, or when compareTo throws.
            val validReports: List<InstrumentData> =
                validCandidates.sortedWith { report1, report2 ->
                    if (CrashShieldHandler.isObjectCrashing(AnrReportSender::class.java)) {
                        0
                    } else try {
                        report1.compareTo(report2)
                    } catch (t: Throwable) {
                        CrashShieldHandler.handleThrowable(t, AnrReportSender::class.java)
                        0
                    }
                }

            // limit to just 5
            val reportsArray = JSONArray()

            // With 8 valid reports, indices 0 to 4 are sent; with 3, indices 0 to 2; with none, an
            // empty array is still passed to sendReports.
            for (i in 0..<min(validReports.size, 5)) {
                reportsArray.put(validReports[i])
            }

            // The callback receives the full sorted list, not only the five reports put in the
            // array.
            InstrumentUtility.sendReports(
                "anr_reports",
                reportsArray,
                ReportUploadCallback(validReports, 0)
            )
        } catch (t: Throwable) {
            CrashShieldHandler.handleThrowable(t, AnrReportSender::class.java)
        }
    }
}
