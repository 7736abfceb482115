/*
 * Declares a lookup of tooltip settings by type, returning null when absent.
 */
package br.com.talbetra.remotedatasource.tooltip

import br.com.talbetra.model.domain.tooltip.TooltipDomain

interface TooltipRemoteDataSource {
    suspend fun getTooltipConfig(type: String): TooltipDomain?
}
