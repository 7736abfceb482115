/*
 * Mutable screen view record; only gaLocale defaults to pt-br, others empty.
 */
package br.com.talbetra.analytics.ga.model

data class GaScreenView (
    var screenName: String = "",
    var uuid: String = "",
    var gaLocale: String = "pt-br"
)
