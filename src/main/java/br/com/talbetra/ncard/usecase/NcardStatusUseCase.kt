/*
 * Declares a single operation that turns a raw status and a surprised flag into a status string.
 */
package br.com.talbetra.ncard.usecase

interface NcardStatusUseCase {
    fun execute(isSurprised: Boolean, rawStatus: String): String
}
