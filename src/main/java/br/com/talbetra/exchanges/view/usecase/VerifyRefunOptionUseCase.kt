/*
 * Refines a tracking stage type using the exchange's refund option.
 */
package br.com.talbetra.exchanges.view.usecase

interface VerifyRefunOptionUseCase {

    fun execute(type: String, refundOption: String): String
}
