/*
 * Keeps seen seller names in memory, so they last only as long as this instance.
 */
package br.com.talbetra.analytics.data

class MemoryDataSourceImpl : MemoryDataSource {
    /**
     * Being a set, saving the same name twice keeps a single entry.
     */
    private val sellerAnalyticsSaved = mutableSetOf<String>()

    override fun hasNameSeller(name: String) = sellerAnalyticsSaved.contains(name)

    override fun saveSellerName(name: String) {
        sellerAnalyticsSaved.add(name)
    }
}
