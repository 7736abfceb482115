package app.anr

import android.app.ActivityManager
import android.os.Looper
import android.os.Process
import guard.InstrumentationGuard
import org.json.JSONArray
import reporting.AnrReport
import reporting.AnrReportStore
import tasks.AnrRunnables
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService

object AnrMonitor {
    @JvmField
    val uid = Process.myUid()
    @JvmField
    var lastStackTrace: String = ""
    @JvmField
    val scheduler: ScheduledExecutorService = Executors.newSingleThreadScheduledExecutor()
    @JvmField
    val checkRunnable: Runnable = AnrRunnables.anrCheck

    @JvmStatic
    fun checkForAnr(activityManager: ActivityManager) {
        if (InstrumentationGuard.isDisabled(AnrMonitor::class.java)) return
        try {
            // The platform returns null here when no process is in an error state.
            val processes = activityManager.processesInErrorState
            if (processes != null) {
                for (process in processes) {
                    if (process.condition == ActivityManager.ProcessErrorStateInfo.NOT_RESPONDING) {
                        // Only processes running under this app's uid are reported.
                        if (process.uid == uid) {
                            // this detects ANR
                            val mainThread = Looper.getMainLooper().thread
                            val stackArray = JSONArray()
                            val stackTrace = mainThread.stackTrace

                            for (stackElement in stackTrace) {
                                stackArray.put(stackElement.toString())
                            }

                            val stackTraceString = stackArray.toString()
                            // A stack identical to the last sent one is skipped, so an ANR that
                            // persists across repeated checks is reported once. lastStackTrace
                            // changes only when a report is sent.
                            if (stackTraceString != lastStackTrace &&
                                AnrReportStore.isAnrThread(mainThread)
                            ) {
                                lastStackTrace = stackTraceString
                                val report = AnrReport(process.shortMsg, stackTraceString, null)
                                report.send()
                            }
                        }
                    }
                }
            }
        } catch (e: Throwable) {
            // Any failure goes to the guard instead of propagating to the caller.
            InstrumentationGuard.handle(e, AnrMonitor::class.java)
        }
    }
}
