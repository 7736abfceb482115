/*
 * Describes filter settings: an option limit plus quick filters, each pairing a filter code with
 * option strings.
 */
package br.com.talbetra.remoteconfig.model

import androidx.annotation.Keep

@Keep
data class FiltersConfig(
    val maxOptions: Int? = 0,
    val quickFilters: List<QuickFilter> = emptyList()
) {
    @Keep
    data class QuickFilter(
        val filterCode: String? = "",
        val options: List<String> = emptyList()
    )
}
