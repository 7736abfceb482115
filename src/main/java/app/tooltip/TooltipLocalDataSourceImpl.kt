/*
 * Maps tooltip domain objects to DAO records and back, forwarding each call to TooltipDao.
 */
package app.tooltip

import br.com.talbetra.model.domain.tooltip.TooltipDomain
import talbetra.com.napps.localdatasource.tooltip.TooltipLocalDataSource

class TooltipLocalDataSourceImpl(private val tooltipDao: TooltipDao) : TooltipLocalDataSource {
    override suspend fun saveTooltip(domain: TooltipDomain) {
        // Only type and maxSessions are stored.
        tooltipDao.insert(TooltipEntity(type = domain.type, maxSessions = domain.maxSessions))
    }

    override suspend fun decreaseSession() {
        tooltipDao.decreaseSession()
    }

    override suspend fun getTooltip(type: String): TooltipDomain? {
        val tooltip = tooltipDao.findTooltip(type)
        tooltip?.let {
            // maxSessions fills both the second and third domain arguments; when no record is
            // found, the method returns null.
            return TooltipDomain(it.type, it.maxSessions, it.maxSessions, "", null)
        }
        return null
    }

}
