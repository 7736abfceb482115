/*
 * Passes the given request to WorkManager as unique work under one fixed name.
 */
package br.com.talbetra.domain.belvarel

import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.ExistingWorkPolicy

class ScheduleSendRefreshSessionEventUseCaseImpl(  private val workManager: WorkManager):
    ScheduleSendRefreshSessionEventUseCase {
    override operator fun invoke(sendRefreshSessionEventWorkRequest: OneTimeWorkRequest){
        // REPLACE cancels any unfinished work with this name before enqueuing, so only one refresh
        // request under this name is ever pending.
        workManager.enqueueUniqueWork(
            "REFRESH-SESSION", ExistingWorkPolicy.REPLACE, listOf(sendRefreshSessionEventWorkRequest)
        )
    }
}
