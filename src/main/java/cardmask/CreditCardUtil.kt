package cardmask

import cardbrand.CardBrandUtils

object CreditCardUtil {

    /**
     * The card number under the mask, each '#' filled with the card's last digits:
     * ("4111 1111 1111 1234", "**** ####") gives "**** 1234".
     */
    fun maskCardNumber(cardNumber: String, mask: String): String = CardBrandUtils.applyMask(cardNumber, mask)
}
