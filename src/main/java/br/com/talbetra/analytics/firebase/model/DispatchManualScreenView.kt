/*
 * Holds one manual screen-view event as twenty mutable strings; every property has a default, so
 * an instance can be built without arguments and filled in later.
 */
package br.com.talbetra.analytics.firebase.model

/**
 * As a data class, equality covers every property, timestamp included, so otherwise identical
 * events compare unequal.
 */
data class DispatchManualScreenView(
    var idUsuario: String = "",
    var loginAtivo: String = "",
    var cidadeuf: String = "",
    var pageType: String = "",
    var cepPreenchido: String = "",
    var device: String = "",
    var campanha: String = "",
    var mediaInterna: String = "",
    var closeness: String = "",
    var informacoesLojista: String = "",
    var pageSeller: String = "",
    var tipoCadastro: String = "",
    var loginStatus: String = "",
    var sexo: String = "",
    var tipoLogin: String = "",
    var customerId: String = "",
    var cardStatus: String = "",
    var screenName: String = "",
    var screenClass: String = "",
    var timestamp: String = ""
)
