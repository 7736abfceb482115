/*
 * Holds six user strings, each empty by default and fixed once the object is built.
 */
package br.com.talbetra.model.domain.messagecenter

data class UserDataDomain(
    val cidadeuf: String = "",
    val customerId: String = "",
    val tipoCadastro: String = "",
    val idUsuario: String = "",
    val sexo: String = "",
    val cepPreenchido: String = ""
)
