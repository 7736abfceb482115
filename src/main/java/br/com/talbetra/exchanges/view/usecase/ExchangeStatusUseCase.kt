/*
 * Resolves a tracking stage type string to a string resource id.
 */
package br.com.talbetra.exchanges.view.usecase

interface ExchangeStatusUseCase {

    fun execute(type: String): Int
}
