/*
 * Detects when this app's own process is listed as not responding and saves a report holding the
 * main thread's stack. checkRunnable gets the ActivityManager from the SDK application context and
 * passes it to checkForAnr. scheduler is a single-thread executor, so checks run on it one after
 * another. The only state shared between checks is lastStackTrace, which checkForAnr both reads
 * and writes. The runnable drops exceptions, and checkForAnr passes throwables to
 * CrashShieldHandler under AnrMonitor.
 */
package app.anr

import android.app.ActivityManager
import android.content.Context
import android.os.Looper
import android.os.Process
import com.facebook.FacebookSdk
import com.facebook.internal.instrument.InstrumentData
import com.facebook.internal.instrument.InstrumentUtility
import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import org.json.JSONArray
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
    val checkRunnable: Runnable = Runnable {
        // Checks the processes of the app's context; a failure is dropped until the next check.
        try {
            val activityManager = FacebookSdk.getApplicationContext()
                .getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            checkForAnr(activityManager)
        } catch (e: Exception) {
        }
    }

    @JvmStatic
    fun checkForAnr(activityManager: ActivityManager) {
        if (CrashShieldHandler.isObjectCrashing(AnrMonitor::class.java)) return
        try {
            // Null when no process is in an error state, which is why it is checked before the
            // loop.
            val processes = activityManager.processesInErrorState
            if (processes != null) {
                for (process in processes) {
                    if (process.condition == ActivityManager.ProcessErrorStateInfo.NOT_RESPONDING) {
                        if (process.uid == uid) {
                            // this detects ANR
                            val mainThread = Looper.getMainLooper().thread
                            val stackArray = JSONArray()
                            // Snapshot of the main thread's frames taken at this moment from the
                            // checking thread; each frame becomes one string in the JSON array.
                            val stackTrace = mainThread.stackTrace

                            for (stackElement in stackTrace) {
                                stackArray.put(stackElement.toString())
                            }

                            val stackTraceString = stackArray.toString()
                            // A stack identical to the last saved one is skipped, so an ANR that
                            // persists across repeated checks is reported once. lastStackTrace
                            // changes only when a report is saved.
                            if (stackTraceString != lastStackTrace &&
                                InstrumentUtility.isSDKRelatedThread(mainThread)
                            ) {
                                lastStackTrace = stackTraceString
                                // The report pairs the process's short error message with the JSON
                                // stack, and save() stores it for a later upload.
                                val report = InstrumentData.Builder.build(process.shortMsg, stackTraceString)
                                report.save()
                            }
                        }
                    }
                }
            }
        } catch (e: Throwable) {
            CrashShieldHandler.handleThrowable(e, AnrMonitor::class.java)
        }
    }
}
