/*
 * Records a search term with a save time that defaults to the construction moment in epoch
 * milliseconds.
 */
package br.com.talbetra.model.domain.analyticsparameters

data class AnalyticsParametersSearchDomain @JvmOverloads constructor(
    var searchTerm: String = "",
    var savedTime: Long = System.currentTimeMillis()
)
