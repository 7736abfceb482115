/*
 * Resolves a refund option code to a string resource id.
 */
package br.com.talbetra.exchanges.view.usecase

interface RefundOptionStringUseCase {

    fun execute(refundOption: String): Int
}
