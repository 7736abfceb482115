package cardform

/**
 * Which form of the card payment screen is filled: the only card, or the first or second of two
 * cards.
 */
enum class CardFormType {
    UNIQUE_CARD,
    FIRST_MULTIPLE_CARD,
    SECOND_MULTIPLE_CARD
}
