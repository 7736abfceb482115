/*
 * Holds string values for one screen view; every property is mutable and defaults to empty, so an
 * instance can be created bare and filled in any order.
 */
package br.com.talbetra.analytics.ga.model

/**
 * The generated equals and copy cover all twenty properties.
 */
data class GaManualScreenView(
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
    var gaLocale: String = "",
    var screenName: String = "",
    var screenClass: String = ""
)
