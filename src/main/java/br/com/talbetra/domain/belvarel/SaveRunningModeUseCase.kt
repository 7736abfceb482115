/*
 * A non-suspending call that stores a RunningMode and returns at once.
 */
package br.com.talbetra.domain.belvarel

import br.com.talbetra.model.request.belvarel.RunningMode

fun interface SaveRunningModeUseCase {
    operator fun invoke(runningMode: RunningMode)
}
