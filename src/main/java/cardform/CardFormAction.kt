package cardform

import creditcard.CreditCardData

/**
 * What a card form asks its presenter.
 */
sealed class CardFormAction {
    /** The card number as typed, for its brand flag. */
    data class NumberChanged(val cardNumber: String) : CardFormAction()
    object UniqueCard : CardFormAction()
    object FirstCardSelected : CardFormAction()
    /** Installments of the only card. */
    data class UniqueCardInput(val data: CardFormData) : CardFormAction()
    /** Installments of the first of two cards, for the value paid with it. */
    data class ValidateCard(val data: CardFormData) : CardFormAction()
    /** Installments of the second card, for the value left. */
    data class SubmitNumber(val cardNumber: String) : CardFormAction()
    /** The second card's form opens for the value (cents) left, with the warning to show. */
    data class SelectCard(val missingPrice: Int, val warning: String) : CardFormAction()
    data class SecondCard(val cardNumber: String) : CardFormAction()
    data class SubmitUniqueCard(val creditCard: CreditCardData) : CardFormAction()
    data class SubmitFirstCard(val creditCard: CreditCardData) : CardFormAction()
    data class SubmitSecondCard(val creditCard: CreditCardData) : CardFormAction()
}
