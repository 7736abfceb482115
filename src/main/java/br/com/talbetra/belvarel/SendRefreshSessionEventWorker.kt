/*
 * Sends a refresh-session event from a WorkManager coroutine worker and then re-enqueues itself,
 * forming a self-repeating chain of one-time jobs. Its use cases are resolved lazily through Koin
 * injection. doWork builds the event from the stored body request, sends it only when a visitor id
 * is present, and logs it. Afterwards it schedules a new one-time request for the same worker,
 * with a delay read from another use case. Ordinary failures are logged and still lead to
 * rescheduling, while coroutine cancellation is rethrown, which ends the chain.
 */
package br.com.talbetra.belvarel

import android.content.Context
import android.util.Log
import androidx.work.CoroutineWorker
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkerParameters
import br.com.talbetra.domain.belvarel.GetBodyRequestUseCase
import br.com.talbetra.domain.belvarel.GetRefreshSessionInSecondsUseCase
import br.com.talbetra.domain.belvarel.GetRunningModeUseCase
import br.com.talbetra.domain.belvarel.ScheduleSendRefreshSessionEventUseCase
import br.com.talbetra.domain.belvarel.SendRefreshSessionEventUseCase
import br.com.talbetra.model.request.belvarel.BelvaRelData
import br.com.talbetra.model.request.belvarel.Page
import br.com.talbetra.model.request.belvarel.RunningMode
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlin.coroutines.cancellation.CancellationException
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class SendRefreshSessionEventWorker(
    context: Context,
    workerParams: WorkerParameters
) : CoroutineWorker(context, workerParams), KoinComponent {

    private val getBodyRequestUseCase: GetBodyRequestUseCase by inject()
    private val sendRefreshSessionEventUseCase: SendRefreshSessionEventUseCase by inject()
    private val scheduleSendRefreshSessionEventUseCase: ScheduleSendRefreshSessionEventUseCase by inject()
    private val getRefreshSessionInSecondsUseCase: GetRefreshSessionInSecondsUseCase by inject()
    private val getRunningModeUseCase: GetRunningModeUseCase by inject()

    /**
     * Reports success whenever it returns, so WorkManager never retries this run; repetition comes
     * only from the explicit reschedule at the end.
     */
    override suspend fun doWork(): Result {
        try {
            val bodyRequest = getBodyRequestUseCase()
            // With an empty visitor id nothing is sent or logged, but the next run is still
            // scheduled.
            if (bodyRequest.visitorId.isNotEmpty()) {
                val visitorId = bodyRequest.visitorId
                val userInfo = bodyRequest.userInfo
                val sessionInfo = bodyRequest.sessionInfo
                val page = Page.OTHERS
                val runningMode = getRunningMode()
                val refreshSessionEventRequest = BelvaRelData.RefreshSessionEventRequest(
                    visitorId = visitorId,
                    userInfo = userInfo,
                    sessionInfo = sessionInfo,
                    page = page,
                    runningMode = runningMode
                )
                // An exception here skips the log below, but the next run is still scheduled.
                sendRefreshSessionEventUseCase(refreshSessionEventRequest)
                // The timestamp is used only in the debug log, not in the event.
                val timestamp = SimpleDateFormat(
                    "yyyyMMdd_HHmmss",
                    Locale.getDefault()
                ).format(Date())
                Log.d(
                    "refresh-session",
                    "Event Refresh-Session:\n" +
                            "visitorId = ${bodyRequest.visitorId}\n" +
                            "userInfo = ${bodyRequest.userInfo}\n" +
                            "sessionInfo = ${bodyRequest.sessionInfo}\n" +
                            "page = ${Page.OTHERS}\n" +
                            "runningMode = ${getRunningMode()}\n" +
                            "Timestamp = $timestamp"
                )
            }
        } catch (e: CancellationException) {
            // Rethrown so the worker's coroutine cancels normally; this also skips the reschedule
            // below.
            throw e
        } catch (e: Exception) {
            // Any other failure is swallowed so the job still succeeds and the chain continues.
            Log.e("refresh-session", "Event Refresh-Session not sent", e)
        }

        scheduleSendRefreshSessionEvent()
        return Result.success()
    }

    private suspend fun getRunningMode(): RunningMode = getRunningModeUseCase()

    private suspend fun scheduleSendRefreshSessionEvent() {
        // The delay is in seconds; for example, a value of 300 makes the next run start no sooner
        // than five minutes from now.
        val refreshSessionInSeconds = getRefreshSessionInSecondsUseCase()
        scheduleSendRefreshSessionEventUseCase(
            OneTimeWorkRequest
                .Builder(SendRefreshSessionEventWorker::class.java)
                .setInitialDelay(refreshSessionInSeconds, TimeUnit.SECONDS)
                .build()
        )
    }
}
