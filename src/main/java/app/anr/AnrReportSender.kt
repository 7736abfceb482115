package app.anr

import guard.InstrumentationGuard
import org.json.JSONArray
import reporting.AnrReport
import reporting.AnrReportStore
import reporting.ReportFileFilter
import sdk.SdkStatus
import java.io.File
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.math.min

object AnrReportSender {
    @JvmField
    val sending = AtomicBoolean(false)

    @JvmStatic
    fun sendCachedReports() {
        if (InstrumentationGuard.isDisabled(AnrReportSender::class.java)) return
        try {
            if (SdkStatus.isInitialized()) return
            val directory = AnrReportStore.getReportDirectory()
            // A missing directory or a failed listing gives an empty array.
            val files = directory?.listFiles(ReportFileFilter.anrReports) ?: arrayOf<File>()
            val reports = ArrayList<AnrReport>(files.size)
            val fileCount = files.size

            // build report objects
            for (i in 0..<fileCount) {
                reports.add(AnrReport.Factory.fromFile(files[i]))
            }

            // filter invalid
            val validCandidates: MutableList<AnrReport> = ArrayList<AnrReport>()

            for (report in reports) {
                if (report.isValid()) {
                    validCandidates.add(report)
                }
            }

            // Sorted before truncation, so the first five by reportComparator are the ones sent.
            val validReports: List<AnrReport> =
                validCandidates.sortedWith(ReportComparator.reportComparator)

            // limit to just 5
            val reportsArray = JSONArray()

            // At most five are sent. For example, 8 valid reports yield 5 entries.
            for (i in 0..<min(validReports.size, 5)) {
                reportsArray.put(validReports[i])
            }

            AnrReportStore.uploadReports(
                "anr_reports",
                reportsArray,
                ReportUploadCallback(validReports, 0)
            )
        } catch (t: Throwable) {
            InstrumentationGuard.handle(t, AnrReportSender::class.java)
        }
    }
}
