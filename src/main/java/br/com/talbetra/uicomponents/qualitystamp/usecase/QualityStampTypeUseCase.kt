/*
 * Declares the contract for turning a QualityStampType into an integer result.
 */
package br.com.talbetra.uicomponents.qualitystamp.usecase

import br.com.talbetra.uicomponents.qualitystamp.QualityStampType

interface QualityStampTypeUseCase {
    fun execute(type: QualityStampType): Int
}
