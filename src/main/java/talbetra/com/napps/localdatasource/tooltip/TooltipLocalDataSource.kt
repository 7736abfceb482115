/*
 * Suspending store of TooltipDomain objects looked up by string id, where a lookup may yield null,
 * plus decreaseSession.
 */
package talbetra.com.napps.localdatasource.tooltip

import br.com.talbetra.model.domain.tooltip.TooltipDomain

interface TooltipLocalDataSource {
    suspend fun getTooltip(id: String): TooltipDomain?
    suspend fun decreaseSession()
    suspend fun saveTooltip(tooltip: TooltipDomain)
}
