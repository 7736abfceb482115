/*
 * Background job that sends events through the app container's use case on the IO dispatcher. It
 * succeeds only when that call returns true.
 */
package com.zenmero.ads.worker

import android.content.Context

import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters

import com.zenmero.ads.di.AppContainer

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SendEventsWorker(
    context: Context,
    workerParams: WorkerParameters
) : CoroutineWorker(context, workerParams) {

    private val appContainer: AppContainer by lazy {
        AppContainer.instance
    }

    override suspend fun doWork(): Result {
        // Checked before the lazy appContainer is first read, so the job fails instead of touching
        // an uninitialized container.
        if (!AppContainer.initialized()) {
            return Result.failure()
        }
        // Any exception from the use case becomes a failure, the same as a false return, so
        // WorkManager does not retry the job.
        return runCatching {
            withContext(Dispatchers.IO) {
                if (appContainer.sendEventsUseCase.invoke()) {
                    Result.success()
                } else {
                    Result.failure()
                }
            }
        }.getOrElse { Result.failure() }
    }

    companion object {
        const val IS_TEST_KEY = "IS_TEST_KEY"
    }
}
