package com.zenmero.ads.worker

import android.os.Looper
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.zenmero.ads.di.AppContainer
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import talbetra.com.napps.core.BottomNavigationActivity_
import talbetra.com.napps.splash.AppStartTest
import talbetra.com.napps.splash.WAIT_MS

/**
 * The ads events job as the app schedules it (unique "sendDataWorkerName", two seconds after an
 * event is stored), once the home screen has set the ads SDK up: with no events waiting it ends
 * as done, not failed.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = AppStartTest.StartApplication::class)
class SendEventsWorkerTest {

    @Test
    fun scheduledSendRunsToTheEnd() {
        Robolectric.buildActivity(BottomNavigationActivity_::class.java).setup()
        AppContainer.instance.scheduleSendEventsUseCase.invoke()

        val workManager = WorkManager.getInstance(RuntimeEnvironment.getApplication())
        val deadline = System.currentTimeMillis() + WAIT_MS
        var state: WorkInfo.State? = null
        while (state?.isFinished != true && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
            Thread.sleep(20)
            state = workManager.getWorkInfosForUniqueWork("sendDataWorkerName").get().single().state
        }
        assertEquals(WorkInfo.State.SUCCEEDED, state)
    }
}
