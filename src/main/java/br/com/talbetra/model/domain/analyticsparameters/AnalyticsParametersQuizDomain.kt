/*
 * Records a quiz SKU with a save time that defaults to the construction moment in epoch
 * milliseconds.
 */
package br.com.talbetra.model.domain.analyticsparameters

data class AnalyticsParametersQuizDomain @JvmOverloads constructor(
    var sku: String = "",
    var savedTime: Long = System.currentTimeMillis()
)
