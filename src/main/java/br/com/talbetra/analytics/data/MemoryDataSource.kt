/*
 * Defines the store the repository uses to check and record seller names.
 */
package br.com.talbetra.analytics.data

interface MemoryDataSource {
    fun hasNameSeller(name: String): Boolean
    fun saveSellerName(name: String)
}
