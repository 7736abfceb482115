/*
 * Contract for deciding whether a version notice is shown as a recommendation.
 */
package br.com.talbetra.weltalor.domain.usecase

import br.com.talbetra.weltalor.domain.model.WeltaLorVersion

interface IsShowRecommendationUseCase {
    fun execute(item: WeltaLorVersion): Boolean
}
