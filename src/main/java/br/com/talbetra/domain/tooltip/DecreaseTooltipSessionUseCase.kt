/*
 * Declares a suspending, argument-free action that returns nothing.
 */
package br.com.talbetra.domain.tooltip

interface DecreaseTooltipSessionUseCase {
    suspend operator fun invoke()
}
