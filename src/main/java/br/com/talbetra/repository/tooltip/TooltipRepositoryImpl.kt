/*
 * Decides whether a tooltip is shown by combining its remote configuration with a locally stored
 * session count. getTooltip asks the remote source first and only then checks the local record. It
 * returns null when the remote source has nothing for the key. decreaseSession only delegates to
 * the local source.
 */
package br.com.talbetra.repository.tooltip

import br.com.talbetra.model.domain.tooltip.TooltipDomain
import br.com.talbetra.remotedatasource.tooltip.TooltipRemoteDataSource
import talbetra.com.napps.localdatasource.tooltip.TooltipLocalDataSource

class TooltipRepositoryImpl(
    private val tooltipRemoteDataSource: TooltipRemoteDataSource,
    private val tooltipLocalDataSource: TooltipLocalDataSource,
) : TooltipRepository {

    private suspend fun getTooltipConfig(key: String) =
        tooltipRemoteDataSource.getTooltipConfig(key)

    private suspend fun insertTooltip(domain: TooltipDomain) {
        tooltipLocalDataSource.saveTooltip(domain)
    }

    override suspend fun decreaseSession() {
        tooltipLocalDataSource.decreaseSession()
    }

    override suspend fun getTooltip(key: String): TooltipDomain? {
        val tooltip = getTooltipConfig(key)
        if (tooltip != null) {
            val entity = tooltipLocalDataSource.getTooltip(key)
            return if (entity != null) {
                val remainingSessions = entity.remainingSessions
                // Only a stored count of exactly zero hides the tooltip. A null count or any other
                // value still returns the remote config.
                if (remainingSessions != null && remainingSessions == 0) {
                    null
                } else {
                    tooltip
                }
            } else {
                // On the first lookup of a key, the remote config is saved locally before it is
                // returned, so later calls find a local record.
                insertTooltip(tooltip)
                tooltip
            }
        }
        return null
    }
}
