package cardinput

import cardform.CardFormType
import cardstate.CardAction
import creditcard.CreditCardStore

/**
 * The card payment screen: switching between one and two cards drops the cards accepted so far,
 * and the next button submits the form on screen.
 */
class CardInputFormPresenter(
    val view: CardInputFormView,
    val listCards: ListCards,
    private val store: CreditCardStore
) {

    fun onAction(action: CardAction) {
        when (action) {
            CardAction.SwitchToMultipleCards -> {
                store.clear()
                view.startMultipleCards()
            }
            CardAction.SwitchToUniqueCard -> {
                store.clear()
                view.showNoCards()
            }
            is CardAction.Next -> when (action.type) {
                CardFormType.UNIQUE_CARD -> view.fillUniqueCard()
                CardFormType.FIRST_MULTIPLE_CARD -> view.fillFirstCard()
                CardFormType.SECOND_MULTIPLE_CARD -> view.fillSecondCard()
            }
        }
    }
}
