/*
 * Calls TooltipRepository.decreaseSession once per invocation, and how the session value changes
 * is left to the repository.
 */
package br.com.talbetra.domain.tooltip

import br.com.talbetra.repository.tooltip.TooltipRepository

class DecreaseTooltipSessionUseCaseImpl(private val tooltipRepository: TooltipRepository) : DecreaseTooltipSessionUseCase {
    override suspend fun invoke() {
        tooltipRepository.decreaseSession()
    }
}
