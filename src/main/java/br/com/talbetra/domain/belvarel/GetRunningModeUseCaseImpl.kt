/*
 * Reads the running mode from the BelvaRel repository unchanged. SaveRunningModeUseCaseImpl writes
 * this value to the same repository.
 */
package br.com.talbetra.domain.belvarel

import br.com.talbetra.model.request.belvarel.RunningMode
import br.com.talbetra.repository.belvarel.BelvaRelRepository

class GetRunningModeUseCaseImpl(
    private val belvaRelRepository: BelvaRelRepository
): GetRunningModeUseCase {
    override suspend operator fun invoke(): RunningMode {
        return belvaRelRepository.getRunningMode()
    }
}
