/*
 * Declares tooltip lookup by key and a way to count down tooltip sessions.
 */
package br.com.talbetra.repository.tooltip

import br.com.talbetra.model.domain.tooltip.TooltipDomain

interface TooltipRepository {
    suspend fun getTooltip(key: String): TooltipDomain?

    suspend fun decreaseSession()
}
