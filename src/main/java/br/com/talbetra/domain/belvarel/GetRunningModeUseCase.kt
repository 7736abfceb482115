/*
 * Declares a suspending call that reads the current RunningMode.
 */
package br.com.talbetra.domain.belvarel

import br.com.talbetra.model.request.belvarel.RunningMode

interface GetRunningModeUseCase{
    suspend operator fun invoke(): RunningMode
}
