package br.com.talbetra.domain.belvarel

import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import j2.e_2

class ScheduleSendRefreshSessionEventUseCaseImpl(  private val workManager: WorkManager):
    ScheduleSendRefreshSessionEventUseCase {
    override operator fun invoke(sendRefreshSessionEventWorkRequest: OneTimeWorkRequest){
        // Every call passes the same fixed name "REFRESH-SESSION" and a single-item list holding
        // the request.
        workManager.c(
            "REFRESH-SESSION", e_2.REPLACE, listOf(sendRefreshSessionEventWorkRequest)
        )
    }
}
