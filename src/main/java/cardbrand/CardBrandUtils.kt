package cardbrand

import br.com.talbetra.exchanges.view.usecase.ExchangeCardIconsImpl
import br.com.talbetra.remoteconfig.model.RangeBin

object CardBrandUtils {
    /**
     * The brand's card icon (the same icons the exchanges show); -1 for no brand.
     */
    @JvmStatic
    fun getBrandIcon(cardBrand: String?): Int {
        val icon = ExchangeCardIconsImpl().execute(cardBrand.orEmpty())
        return if (icon == 0) -1 else icon
    }

    /**
     * The brand of a card number (spaces ignored) by the BIN rules of the remote config: an NCard
     * range first, then Elo (its BINs or BIN ranges), then the brands' BIN patterns, each matched
     * from the first digit. Names are those of the brand icons ("visa", "mastercard", "american
     * express", "diners club", "elo", "hipercard", "ncard"); null when none matches.
     */
    @JvmStatic
    fun getBrand(number: String?, rangeBin: RangeBin?): String? {
        val digits = number.orEmpty().replace(" ", "")
        if (digits.isEmpty() || rangeBin == null) return null
        val ncard = listOf(
            rangeBin.ncardVisaIntRegex, rangeBin.ncardVisaGoldRegex, rangeBin.ncardVisaPlatRegex,
            rangeBin.ncardMasterIntRegex, rangeBin.ncardMasterGoldRegex, rangeBin.ncardMasterPlatRegex,
            rangeBin.ncardMasterEcardRegex
        )
        if (ncard.any { startsWith(digits, it) }) return NCARD
        val bin = digits.take(6).toIntOrNull()
        if (digits.length >= 6 && bin != null && (rangeBin.elo.orEmpty().contains(bin) ||
                rangeBin.eloRanges.orEmpty().any { it.size == 2 && bin in it[0]..it[1] })
        ) return "elo"
        return when {
            startsWith(digits, rangeBin.visaBinRegex) -> "visa"
            startsWith(digits, rangeBin.masterBinRegex) -> "mastercard"
            startsWith(digits, rangeBin.amexBinRegex) -> "american express"
            startsWith(digits, rangeBin.dinnersBinRegex) -> "diners club"
            startsWith(digits, rangeBin.hipercardBinRegex) -> "hipercard"
            else -> null
        }
    }

    private fun startsWith(digits: String, pattern: String?): Boolean =
        !pattern.isNullOrBlank() && Regex(pattern).find(digits)?.range?.first == 0

    /** The card number as the checkout takes it: its digits only. */
    @JvmStatic
    fun formatCardNumber(number: String?, rangeBin: RangeBin?): String = number.orEmpty().filter { it.isDigit() }

    /** Whether a card brand is the store's own card, NCard (case ignored). */
    @JvmStatic
    fun isNCardBrand(cardBrand: String?): Boolean = NCARD.equals(cardBrand, ignoreCase = true)

    /**
     * The mask with each '#' filled from the number's last digits (as many as the mask has '#'),
     * its other characters kept: "XXXX XXXX XXXX ####" shows a card as "XXXX XXXX XXXX 1111".
     */
    @JvmStatic
    fun applyMask(number: String?, mask: String): String {
        val digits = number.orEmpty().filter { it.isDigit() }
        var next = digits.length - mask.count { it == '#' }
        return mask.map { if (it == '#') digits.getOrElse(next++) { ' ' } else it }.joinToString("")
    }

    private const val NCARD = "ncard"
}
