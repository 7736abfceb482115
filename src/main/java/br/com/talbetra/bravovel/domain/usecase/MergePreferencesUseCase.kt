/*
 * Declares the contract for combining a local and a remote preference list into one list.
 */
package br.com.talbetra.bravovel.domain.usecase

import br.com.talbetra.user.model.Preference

interface MergePreferencesUseCase {
    fun execute(localPrefs: List<Preference>, remotePrefs: List<Preference>): List<Preference>
}
