package cardinput

import creditcard.CreditCardData
import creditcard.CreditCardStore

/** The cards accepted so far, which the card payment screen fills its forms with. */
class ListCards(private val store: CreditCardStore) {
    fun execute(): List<CreditCardData> = store.list()
}
