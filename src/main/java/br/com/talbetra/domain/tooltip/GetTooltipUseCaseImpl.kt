/*
 * Looks up a tooltip by id through TooltipRepository and returns its result, null included,
 * without further filtering.
 */
package br.com.talbetra.domain.tooltip

import br.com.talbetra.model.domain.tooltip.TooltipDomain
import br.com.talbetra.repository.tooltip.TooltipRepository

class GetTooltipUseCaseImpl(private val tooltipRepository: TooltipRepository) : GetTooltipUseCase {

    override suspend fun invoke(tooltipId: String): TooltipDomain? {
        return tooltipRepository.getTooltip(tooltipId)
    }
}
