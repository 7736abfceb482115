/*
 * Resolves a card brand string to a drawable resource id.
 */
package br.com.talbetra.exchanges.view.usecase

interface ExchangeCardIconsUseCase {

    fun execute(flag: String): Int
}
