/*
 * Resolves a tracking stage type string to a drawable resource id.
 */
package br.com.talbetra.exchanges.view.usecase

interface ExchangeIconsUseCase {

    fun execute(type: String): Int
}
