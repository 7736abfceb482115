/*
 * Schedules one refresh request through the use case taken from Koin. It then polls WorkManager's
 * unique work REFRESH-SESSION until an entry with a different id appears. The test takes that
 * entry as the next refresh, queued by the worker's run.
 */
package br.com.talbetra.belvarel

import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import br.com.talbetra.domain.belvarel.ScheduleSendRefreshSessionEventUseCase
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import talbetra.com.napps.splash.AppStartTest
import talbetra.com.napps.splash.WAIT_MS

/**
 * The refresh-session worker as the app schedules it (unique work "REFRESH-SESSION" through the
 * Koin use case): each run queues the next one, so the refresh cycle goes on.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = AppStartTest.StartApplication::class)
class SendRefreshSessionEventWorkerTest {

    @Test
    fun eachRunQueuesTheNextRefresh() {
        val first = OneTimeWorkRequest.Builder(SendRefreshSessionEventWorker::class.java).build()
        KoinJavaComponent.get<ScheduleSendRefreshSessionEventUseCase>(ScheduleSendRefreshSessionEventUseCase::class.java)
            .invoke(first)

        val workManager = WorkManager.getInstance(RuntimeEnvironment.getApplication())
        // Polls for up to WAIT_MS, idling the main looper each turn so queued work can run, and
        // sleeps 20 ms between checks.
        val deadline = System.currentTimeMillis() + WAIT_MS
        var next: WorkInfo? = null
        while (next == null && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper()
            next = workManager.getWorkInfosForUniqueWork("REFRESH-SESSION").get()
                .firstOrNull { it.id != first.id }
            Thread.sleep(20)
        }
        assertTrue("the worker queued no next refresh", next != null)
    }
}
