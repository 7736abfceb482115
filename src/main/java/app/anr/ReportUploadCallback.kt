/*
 * Clears uploaded reports once the server confirms them. The reports are cleared only when the
 * response has no error and its JSON body has success set to true. On any other outcome the
 * reports are left in place for a later send.
 */
package app.anr

import com.facebook.GraphRequest
import com.facebook.GraphResponse
import com.facebook.internal.instrument.InstrumentData
import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import com.facebook.internal.instrument.errorreport.ErrorReportData
import org.json.JSONException

class ReportUploadCallback(
    @JvmField val reports: Any,
    @JvmField val type: Int
) : GraphRequest.Callback {

    override fun onCompleted(response: GraphResponse) {
        // Type 0 carries InstrumentData items and is gated by the guard. Any other value carries
        // ErrorReportData items.
        when (type) {
            0 -> {
                val validReports = reports as List<InstrumentData>
                if (CrashShieldHandler.isObjectCrashing(AnrReportSender::class.java)) return
                try {
                    val error = response.error
                    if (error == null) {
                        val data = response.jsonObject
                        // getBoolean throws JSONException when success is missing or is not a
                        // boolean; that exception is caught below, so the reports stay stored.
                        if (data != null && data.getBoolean("success")) {
                            for (report in validReports) {
                                report.clear()
                            }
                        }
                    }
                } catch (je: JSONException) {
                    // no-op
                } catch (t: Throwable) {
                    CrashShieldHandler.handleThrowable(t, AnrReportSender::class.java)
                }
            }

            else -> {
                // This cast sits outside the try, and only JSONException is caught in this branch.
                // Any other throwable here reaches the caller.
                val validReports = reports as ArrayList<ErrorReportData>
                try {
                    val error = response.error
                    if (error == null) {
                        val data = response.jsonObject
                        if (data != null && data.getBoolean("success")) {
                            for (report in validReports) {
                                report.clear()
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
