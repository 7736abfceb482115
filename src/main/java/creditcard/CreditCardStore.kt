package creditcard

/**
 * The cards accepted by the card payment screen (one, or the two of a two-card payment), kept in
 * memory only, so card data is never written to storage.
 */
class CreditCardStore {
    private var cards: List<CreditCardData> = emptyList()

    fun list(): List<CreditCardData> = cards

    fun save(cards: List<CreditCardData>) {
        this.cards = cards
    }

    fun clear() {
        cards = emptyList()
    }
}
