/*
 * Looks the name up in the memory source and, through ifFalse, saves it when it is absent, so
 * later lookups of that name find it.
 */
package br.com.talbetra.analytics.data

import br.com.talbetra.core.extensions.ifFalse

class AnalyticsRepositoryImpl(private val memoryDataSource: MemoryDataSource) : AnalyticsRepository {
    override fun containsSellerName(name: String) = memoryDataSource.hasNameSeller(name).ifFalse { memoryDataSource.saveSellerName(name) }
}
