/*
 * Declares an invokable that maps a url and a netsGo flag to a url.
 */
package br.com.talbetra.domain.search

interface CreateUrlToNetsGoUseCase {

    operator fun invoke(url: String, netsGo: Boolean): String
}
