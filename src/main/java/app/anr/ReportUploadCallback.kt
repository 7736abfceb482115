package app.anr

import com.facebook.GraphRequest
import com.facebook.GraphResponse
import errordata.CachedReport
import guard.InstrumentationGuard
import org.json.JSONException
import reporting.AnrReport
import reporting.AnrReportStore

class ReportUploadCallback(
    @JvmField val reports: Any,
    @JvmField val type: Int
) : GraphRequest.Callback {

    override fun onCompleted(response: GraphResponse) {
        // Type 0 carries AnrReport items and is gated by the guard. Any other value carries
        // CachedReport items.
        when (type) {
            0 -> {
                val validReports = reports as List<AnrReport>
                if (InstrumentationGuard.isDisabled(AnrReportSender::class.java)) return
                try {
                    val error = response.error
                    if (error == null) {
                        val data = response.jsonObject
                        // Files are deleted only on a "success": true reply. A missing or
                        // non-boolean key throws JSONException, which is swallowed, so the files
                        // stay on disk.
                        if (data != null && data.getBoolean("success")) {
                            for (report in validReports) {
                                AnrReportStore.delete(report.path)
                            }
                        }
                    }
                } catch (je: JSONException) {
                    // no-op
                } catch (t: Throwable) {
                    InstrumentationGuard.handle(t, AnrReportSender::class.java)
                }
            }

            else -> {
                // Unlike type 0, this branch catches only JSONException, so other throwables reach
                // the caller.
                val validReports = reports as ArrayList<CachedReport>
                try {
                    val error = response.error
                    if (error == null) {
                        val data = response.jsonObject
                        if (data != null && data.getBoolean("success")) {
                            for (report in validReports) {
                                AnrReportStore.delete(report.path)
                            }
                        }
                    }
                } catch (_: JSONException) {
                    // no-op
                }
            }
        }
    }
}
