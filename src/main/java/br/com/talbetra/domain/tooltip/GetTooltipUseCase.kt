/*
 * Declares a suspending tooltip lookup by id that may return null.
 */
package br.com.talbetra.domain.tooltip

import br.com.talbetra.model.domain.tooltip.TooltipDomain

interface GetTooltipUseCase {

    suspend operator fun invoke(tooltipId: String): TooltipDomain?
}
