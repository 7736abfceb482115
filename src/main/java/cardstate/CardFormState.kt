package cardstate

import creditcard.CreditCardData

/**
 * What a card form reports to the screen hosting it.
 */
sealed class CardFormState {
    object Loading : CardFormState()
    object Hidden : CardFormState()
    object Back : CardFormState()
    object Finished : CardFormState()
    data class Error(val message: String) : CardFormState()

    /** The first of two cards is accepted: code is the value (cents) left for the second card. */
    data class SecondCardWarning(val code: Int, val warning: String, val creditCard: CreditCardData) : CardFormState()
}
