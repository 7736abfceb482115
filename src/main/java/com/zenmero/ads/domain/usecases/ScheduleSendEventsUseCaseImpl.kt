/*
 * Schedules the background upload of stored events as a one-time WorkManager job that runs
 * SendEventsWorker after a two-second delay.
 */
package com.zenmero.ads.domain.usecases

import android.content.Context
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.workDataOf
import com.zenmero.ads.domain.usecases.interfaces.ScheduleSendEventsUseCase
import com.zenmero.ads.worker.SendEventsWorker
import java.util.concurrent.TimeUnit

internal class ScheduleSendEventsUseCaseImpl(private val context: Context) :
    ScheduleSendEventsUseCase {

    override fun invoke() {
        val workRequest = OneTimeWorkRequestBuilder<SendEventsWorker>()
            .setInitialDelay(2L, TimeUnit.SECONDS)
            .setInputData(workDataOf("IS_TEST_KEY" to false))
            .build()

        // Unique work under one name with REPLACE cancels any pending or running request and
        // starts the delay over. Repeated calls within two seconds therefore lead to a single
        // send.
        WorkManager.getInstance(context).enqueueUniqueWork(
            "sendDataWorkerName",
            ExistingWorkPolicy.REPLACE,
            workRequest
        )

    }
}
