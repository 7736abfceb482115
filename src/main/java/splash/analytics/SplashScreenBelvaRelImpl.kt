/*
 * Schedules a one-time background job that sends the refresh-session event. A coroutine on the
 * given dispatcher first reads the delay in seconds, then builds a WorkManager request for
 * SendRefreshSessionEventWorker with that initial delay and hands it to the scheduling use case.
 */
package splash.analytics

import androidx.work.OneTimeWorkRequest

import br.com.talbetra.domain.belvarel.GetRefreshSessionInSecondsUseCase
import br.com.talbetra.domain.belvarel.ScheduleSendRefreshSessionEventUseCase
import br.com.talbetra.belvarel.SendRefreshSessionEventWorker

import java.util.concurrent.TimeUnit

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SplashScreenBelvaRelImpl(
    private val scheduleSendRefreshSessionEventUseCase: ScheduleSendRefreshSessionEventUseCase,
    private val getRefreshSessionInSecondsUseCase: GetRefreshSessionInSecondsUseCase,
    private val dispatcher: CoroutineDispatcher = Dispatchers.Default
) : LinkTrackerRepository {

    override fun scheduleSendRefreshSessionEvent() {
        // The call returns at once, while the read and the scheduling run on the dispatcher.
        CoroutineScope(dispatcher).launch {
            val sec = getRefreshSessionInSecondsUseCase.invoke()
            scheduleSendRefreshSessionEventUseCase.invoke(
                OneTimeWorkRequest.Builder(SendRefreshSessionEventWorker::class.java)
                    .setInitialDelay(sec, TimeUnit.SECONDS)
                    .build()
            )
        }
    }
}
