/*
 * Declares the contract that turns a list of item bodies into a stack of fragment types.
 */
package br.com.talbetra.bravovel.usecase

import br.com.talbetra.bravovel.domain.model.AllItemsBody
import br.com.talbetra.bravovel.domain.model.PreferenceFragmentType
import java.util.Stack

interface BravoVelTypeUseCase {
    fun execute(allItems: List<AllItemsBody>): Stack<PreferenceFragmentType>
}
