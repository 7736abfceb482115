/*
 * Declares a call that queues a given one-time work request.
 */
package br.com.talbetra.domain.belvarel

import androidx.work.OneTimeWorkRequest

fun interface ScheduleSendRefreshSessionEventUseCase {
    operator fun invoke(sendRefreshSessionEventWorkRequest: OneTimeWorkRequest)
}
