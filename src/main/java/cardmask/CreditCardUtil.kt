package cardmask

object CreditCardUtil {

    /**
     * Fills each '#' of the mask with the card's last digits, in order, keeping the mask's other
     * characters: ("4111 1111 1111 1234", "**** ####") gives "**** 1234".
     */
    fun maskCardNumber(cardNumber: String, mask: String): String {
        val digits = cardNumber.filter { it.isDigit() }.takeLast(mask.count { it == '#' })
        var next = 0
        return mask.map { if (it == '#' && next < digits.length) digits[next++] else it }.joinToString("")
    }
}
