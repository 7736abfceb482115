/*
 * Builds a stack of fragment types: a type-2 entry at the bottom, one type-1 entry per item, and a
 * type-0 entry on top. Popping therefore yields 0, then the items in list order, then 2.
 */
package br.com.talbetra.bravovel.usecase

import br.com.talbetra.bravovel.domain.model.AllItemsBody
import br.com.talbetra.bravovel.domain.model.PreferenceFragmentType
import java.util.Stack

class BravoVelTypeUseCaseImpl: BravoVelTypeUseCase {

    override fun execute(allItems: List<AllItemsBody>): Stack<PreferenceFragmentType> {

        val listStack = Stack<PreferenceFragmentType>()

        listStack.add(PreferenceFragmentType(2, AllItemsBody()))
        (allItems.lastIndex downTo  0).map {
            listStack.add(PreferenceFragmentType(1, allItems[it]))
        }
        listStack.add(PreferenceFragmentType(0, AllItemsBody()))

        return listStack
    }

}
