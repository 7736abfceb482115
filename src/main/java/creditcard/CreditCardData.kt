package creditcard

/**
 * A card as typed in the card form. cardType is "" for a single card, "CARD_1"/"CARD_2" for the
 * two cards; cardInstallment is the chosen position of the installment spinner (0 = hint);
 * valueInCents is the part of the order paid with this card and installmentValue the value of each
 * installment.
 */
data class CreditCardData(
    val cardNumber: String,
    val cardName: String,
    val cvv: String,
    val cardType: String,
    val validDate: String,
    val cardInstallment: Int,
    val valueInCents: Int,
    val installmentValue: Int?,
    val saveCard: Boolean
) {
    fun installmentPosition(): Int = cardInstallment
}
