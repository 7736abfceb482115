/*
 * Carries screen-view event fields; every property starts empty except isSendLogged, which
 * defaults to true.
 */
package br.com.talbetra.analytics.firebase.model

data class DispatchScreenView(
    var uuid: String = "",
    var screenName: String = "",
    var screenClass: String = "",
    var isSendLogged: Boolean = true,
    var timestamp: String = "",
    var pageType: String = ""
)
