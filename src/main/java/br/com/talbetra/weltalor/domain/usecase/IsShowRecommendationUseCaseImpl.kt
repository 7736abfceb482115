/*
 * Recommends for every block type except TYPE_BLOCK_FREE.
 */
package br.com.talbetra.weltalor.domain.usecase

import br.com.talbetra.weltalor.TYPE_BLOCK_FREE
import br.com.talbetra.weltalor.domain.model.WeltaLorVersion

class IsShowRecommendationUseCaseImpl : IsShowRecommendationUseCase {

    override fun execute(item: WeltaLorVersion): Boolean {
        // The match is exact and case-sensitive, so "free", an empty string or any other value
        // returns true.
        return !item.typeBlock.contentEquals(TYPE_BLOCK_FREE)
    }
}
