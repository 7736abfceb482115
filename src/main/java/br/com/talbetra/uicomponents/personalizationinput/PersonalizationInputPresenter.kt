/*
 * Keeps the name and number models chosen from the bound data. On each text update, it sends the
 * view both typed values together with the prices it has stored.
 */
package br.com.talbetra.uicomponents.personalizationinput

import br.com.talbetra.uicomponents.personalizationinput.model.PersonalizationViewModel

private const val NOME_CAMISA = "NOME_CAMISA"
private const val NUMERO_CAMISA = "NUMERO_CAMISA"

class PersonalizationInputPresenter(
    private val view: PersonalizationInputContract.View
) : PersonalizationInputContract.Presenter {

    private var name: PersonalizationViewModel = setEmptyData()
    private var number: PersonalizationViewModel = setEmptyData()

    /**
     * Only the first item of each type is used; if a type is missing from data, the earlier model,
     * or the empty one, is kept.
     */
    override fun bind(data: List<PersonalizationViewModel>) {
        data.firstOrNull { it.type == NOME_CAMISA }?.let {
            view.updateInputName(it)
            name = it
        }
        data.firstOrNull { it.type == NUMERO_CAMISA }?.let {
            view.updateInputNumber(it)
            number = it
        }
    }

    /**
     * Example: after binding a name item with priceInCents 1500, updateValue("ABC", "10") sends
     * NOME_CAMISA mapped to ("ABC", 1500).
     */
    override fun updateValue(nameText: String, numberText: String) {
        view.updateAllValue(
            data = mapOf(
                NOME_CAMISA to Pair(nameText, name.priceInCents),
                NUMERO_CAMISA to Pair(numberText, number.priceInCents)
            )
        )
    }
}
