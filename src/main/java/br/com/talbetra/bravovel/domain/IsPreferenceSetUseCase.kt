package br.com.talbetra.bravovel.domain

import io.reactivex.Single

/**
 * In IsPreferenceSetUseCaseImpl, an entry counts as set only with a non-empty selection.
 */
interface IsPreferenceSetUseCase {

    /**
     * @return true if this preference was set.
     * */
    fun execute(preferenceType: String): Single<Boolean>
}
