/*
 * Links a view that shows the name and number inputs with a presenter that fills them and sends
 * typed values back as a map from type key to text and price.
 */
package br.com.talbetra.uicomponents.personalizationinput

import br.com.talbetra.uicomponents.personalizationinput.model.PersonalizationViewModel

interface PersonalizationInputContract {

    interface View {
        fun updateAllValue(
            data: Map<String, Pair<String, Int>>
        )
        fun updateInputName(data: PersonalizationViewModel)
        fun updateInputNumber(data: PersonalizationViewModel)
    }

    interface Presenter {
        fun bind(data: List<PersonalizationViewModel>)
        fun updateValue(nome: String, numero: String)
    }
}
