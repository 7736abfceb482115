/*
 * Builds the string keys and labels sent to analytics from ad, showcase, promo, price,
 * availability and tag data. Most functions fill one string template. availabilityKey, priceKey
 * and tagsKey instead collect parts in a list, take the list's bracketed toString form and pass it
 * through sanitizeKey. That turns the ", " separators into "|" and drops the brackets. For
 * example, [qtd-av:5, av:0.5] becomes "qtd-av:5| av:0.5" before removeSpaces is applied.
 */
package app.util

import br.com.talbetra.core.extensions.normalize
import br.com.talbetra.feature_payment_promo.presentation.model.PaymentPromoType
import talbetra.com.napps.core.removeSpaces

object AnalyticsKeys {
    fun adCampaignKey(adId: Int, campaignId: Int) = "ads:$adId|campaignId:$campaignId"
    fun adSlotKey(showcaseTitle: String, slot: Int, position: Int) = "ads:${showcaseTitle.normalize()}:slot-$slot:$position"
    fun adKey(id: Int) = "ads:$id"
    fun eventListLabel(eventCategory: String, listTitle: String) = "${eventCategory}_${listTitle}"
    fun searchOrSelectionKey(isSearch: Boolean, searchTerm: String) =
        if (isSearch) "busca:$searchTerm" else "selecao:$searchTerm"
    /**
     * A zero percent gives an empty string; any other value is followed by "%", so 15 gives "15%".
     */
    fun discountPercent(percent: Int?) = if (percent == 0) "" else "$percent%"
    fun gridSlotKey(showcaseTitle: String, slot: Int) = "grid:${showcaseTitle.normalize()}:slot-$slot"
    fun showcaseKey(
        isAds: Boolean,
        showcaseTitle: String,
        source: String?,
        isRecommendation: Boolean = false
    ): String {
        // The first match wins: a recommendation beats ads, and ads beat the source check. For
        // example, isAds = true with source "google" gives "ads_". The source must equal
        // "nordalia" or "google" exactly, including case.
        val prefix = when {
            isRecommendation -> "rec_"
            isAds -> "ads_"
            !source.isNullOrBlank() && source == "nordalia" -> "sh_"
            !source.isNullOrBlank() && source == "google" -> "gr_"
            else -> ""
        }
        return "$prefix${showcaseTitle.normalize()}"
    }

    fun paymentPromoKey(paymentPromoType: PaymentPromoType, cardId: Int, installments: Int, quantity: Int) : String {
        return when (paymentPromoType) {
            is PaymentPromoType.CreditCard -> {
                // The key is built only when the promo equals a CreditCard made from cardId, under
                // PaymentPromoType's own equality; any other card or promo type gives "".
                if (paymentPromoType == PaymentPromoType.CreditCard(cardId)) {
                    "cartao-credito:$quantity:$cardId:$installments"
                } else {
                    ""
                }
            }

            else -> ""
        }
    }

    fun availabilityKey(quantityAvailable: Int?, availability: Float?) : String {
        val list = mutableListOf<String>()
        // A zero quantity or zero availability is left out of the key.
        if (quantityAvailable != 0)
            list.add("qtd-av:${quantityAvailable}")
        if (availability != 0f)
            list.add("av:${availability}")

        return list.toString().sanitizeKey()
    }

    fun priceKey(oldPrice: Double?, price: Double?): String {
        val list = mutableListOf<String>()

        if (oldPrice != 0.0)
            list.add("preco-de:$oldPrice")

        if (price != 0.0)
            list.add("por:$price")

        // The key is kept only when the two prices differ or exactly one is null. For example,
        // 100.0 and 80.0 give "preco-de:100.0|por:80.0" with "|" then turned into "-", while 50.0
        // and 50.0, or two nulls, give "".
        val isPriceDiffDecimal = when (oldPrice) {
            null -> price != null
            else -> price == null || oldPrice != price
        }
        return if (isPriceDiffDecimal)
            list.toString().sanitizeKey().replace("|", "-") else ""
    }

    /**
     * Parts are added in a fixed order: the seal, then free shipping, then each tag in list order.
     */
    fun tagsKey(seal: String?, tags: List<String?>?, freeShipping: String) : String {
        val tagsList = mutableListOf<String>()

        if (!seal.isNullOrEmpty())
            tagsList.add("Selo:-$seal")

        if (freeShipping.isNotEmpty())
            tagsList.add("Tags:$freeShipping")

        tags?.forEach {
            tagsList.add("Tags:${it}")
        }

        return tagsList.toString().sanitizeKey()
    }

    /**
     * This is a member extension, so it can only be called inside this object's scope. Commas
     * inside the items also become "|".
     */
    fun String.sanitizeKey() = this
        .replace(",", "|")
        .replace("[", "")
        .replace("]","")
        .removeSpaces()
}
