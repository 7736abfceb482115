/*
 * Answers whether the user has a saved, non-empty preference of a given type for the store fixed
 * at construction.
 */
package br.com.talbetra.bravovel.domain

import br.com.talbetra.user.UserRepository
import io.reactivex.Single

class IsPreferenceSetUseCaseImpl(
    private val storeId: String,
    private val userRepository: UserRepository
) : IsPreferenceSetUseCase {

    override fun execute(preferenceType: String): Single<Boolean> {
        // The check runs as soon as execute is called, not on subscribe. An entry counts only if
        // at least one of its values is non-null and non-empty, so an entry whose values are [[],
        // null] is ignored.
        return Single.just(
            userRepository
                .bravoVel
                .filter { it.values.any { selections -> !selections.isNullOrEmpty() } }
                .any { it.type == preferenceType && it.storeId == storeId }
        )
    }
}
