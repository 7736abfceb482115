/*
 * Builds and sends analytics for a product list screen: product clicks and product impressions are
 * each assembled on a ProductAnalyticsEvent and then forwarded through JavaWrapperSendAnalytics,
 * while screen, page-view and wishlist events go through BaseAnalytics_ and the offer icon event
 * goes through a Bundle. In both product paths the first apply block fills the event's fields and
 * item list, and the chained second apply reads those same fields back into a
 * DispatchProductAnalytics, so the fill must finish before the send. Stamps are sorted into six
 * lists by distributeStamps, and each list is written into the item as its toString form.
 */
package productlist.analytics

import android.content.Context
import android.os.Bundle

import br.com.talbetra.analytics.JavaWrapperSendAnalytics
import br.com.talbetra.analytics.firebase.model.DispatchProductAnalytics
import br.com.talbetra.analytics.firebase.model.ItemsList
import br.com.talbetra.core.extensions.normalize
import br.com.talbetra.core.extensions.orEmpty
import br.com.talbetra.core.extensions.toPrice
import br.com.talbetra.core.orZero
import br.com.talbetra.offeronsite.OnSiteTaggingTypeEnum
import br.com.talbetra.productlist.model.ProductItemViewModel

import com.shoestock.R

import talbetra.com.napps.core.BaseAnalytics_
import talbetra.com.napps.core.CustomApplication
import talbetra.com.napps.lst.analytics.firebaseanalytics.ProductListFirebaseAnalytics

import garvelia.ProductAnalyticsEvent
import garvelia.StampNameText
import garvelia.StampNameTitle
import garvelia.StampTypeText
import garvelia.StampTypeTitle
import garvelia.StampVisibleText
import garvelia.StampVisibleTitle

import app.util.AnalyticsKeys

/**
 * Holds no fields, so each call builds its own event and nothing carries over between calls.
 */
class ProductListAnalyticsTracker : ProductListFirebaseAnalytics {

    /**
     * Sends one event describing a single clicked product, with position used as the item's index.
     */
    override fun trackProductClick(
        product: ProductItemViewModel,
        position: Int,
        isSearch: Boolean,
        listTitle: String,
        currentTime: Long,
        showCaseName: String?
    ) {
        // The fourth argument uses showcaseKey with source null, while the list name and item
        // fields below pass showCaseName as the source.
        ProductAnalyticsEvent(
            AnalyticsKeys.searchOrSelectionKey(isSearch, listTitle.orEmpty()),
            "product-click",
            "product-list:" + product.code,
            AnalyticsKeys.showcaseKey(product.adDetail != null, listTitle.orEmpty(), source = null),
            currentTime.toString()
        ).apply {
            // The two branches differ only in isAds, which is true exactly when the product has
            // adDetail.
            itemListName = (
                if (product.adDetail != null) {
                    AnalyticsKeys.showcaseKey(
                        isAds = true,
                        showcaseTitle = listTitle.orEmpty(),
                        source = showCaseName,
                    )
                } else {
                    AnalyticsKeys.showcaseKey(
                        isAds = false,
                        showcaseTitle = listTitle.orEmpty(),
                        source = showCaseName,
                    )
                }
            )
            // The priceKey result built from list and sale prices is written to both valores and
            // dimension134.
            val installments = AnalyticsKeys.priceKey(product.listPrice.toPrice(), product.salePrice.toPrice())
            // Built from reviewCount and rating, and written to both itemCategory3 and
            // dimension123.
            val availableStock = AnalyticsKeys.availabilityKey(product.reviewCount, product.rating)
            val bestPriceWarranty = if (product.freeShippingEnable) "frete-gratis" else ""
            // Normalized stamp names, the discount and the free-shipping marker feed tagsKey, and
            // the marker is an empty string when free shipping is off.
            val childrenStampName = product.stamps.map { it.name.normalize() }
            // The click path formats the discount through AnalyticsKeys, whereas the impression
            // path builds a plain percent string.
            val discount = AnalyticsKeys.discountPercent(product.discountPercent)
            val selections = AnalyticsKeys.tagsKey(discount, childrenStampName, bestPriceWarranty)
            val paymentPromo = AnalyticsKeys.paymentPromoKey(
                product.paymentPromoType,
                product.installments.numberOfInstallments,
                product.installments.installmentAmountInCents,
                product.installments.fullPriceInCents,
            )

            // Without adDetail both fields fall back to fixed values, so non-ad clicks get the
            // same "alg:nordalia" adSlot and "nordalia" adCampaign that the impression path
            // uses.
            val (adSlot, adCampaign) = product.adDetail?.let {
                // The destructuring takes the Pair in order, so adCampaignKey(adId, campaignId)
                // becomes adSlot and adKey(campaignId) becomes adCampaign.
                Pair(
                    AnalyticsKeys.adCampaignKey(it.adId, it.campaignId),
                    AnalyticsKeys.adKey(it.campaignId)
                )
            } ?: Pair(
                "alg:nordalia",
                "nordalia"
            )

            // A salePrice of zero or less counts as no sale and the list price is used instead.
            // For example, salePrice 0 and listPrice 19990 cents give 199.9, which the item's price
            // later truncates to 199.
            salePrice = (if (product.salePrice > 0) product.salePrice else product.listPrice).toPrice()

            // Fresh lists on every call keep stamps from earlier clicks out of this event, and
            // ArrayList.toString later turns each into a bracketed form such as "[a, b]", or "[]"
            // when empty.
            val productStamp = ArrayList<String>()
            val seasonStamp = ArrayList<String>()
            val promoStamp = ArrayList<String>()
            val logisticsStamp = ArrayList<String>()
            val highlightStamp = ArrayList<String>()
            val hiddenStamp = ArrayList<String>()

            // The Text variants of the stamp name, type and visibility are used here, while the
            // impression path passes the Title variants.
            distributeStamps(
                product.stamps,
                StampNameText(),
                StampTypeText(),
                StampVisibleText(),
                productStamp, seasonStamp, promoStamp, logisticsStamp, highlightStamp, hiddenStamp
            )

            // Assigning a new one-element list replaces any items the event already held.
            items = arrayListOf(
                ItemsList(
                    itemName = product.title,
                    itemCategory = product.category,
                    itemBrand = product.brand,
                    itemVariant = AnalyticsKeys.showcaseKey(product.adDetail != null, listTitle.orEmpty(), showCaseName),
                    itemId = product.code,
                    price = salePrice.toInt(),
                    dimension23 = discount,
                    dimension15 = product.firstSku.orEmpty(),
                    dimension21 = product.rating.toString(),
                    dimension26 = product.sellerId,
                    valores = installments,
                    itemCategory5 = selections,
                    valoresCartao = paymentPromo,
                    dimension114 = adCampaign,
                    dimension113 = adSlot,
                    itemCategory2 = AnalyticsKeys.showcaseKey(product.adDetail != null, listTitle
                        .orEmpty(), showCaseName),
                    dimension121 = selections,
                    dimension64 = AnalyticsKeys.showcaseKey(product.adDetail != null, listTitle
                        .orEmpty(), showCaseName),
                    itemCategory3 = availableStock,
                    dimension123 = availableStock,
                    dimension110 = product.sellerId,
                    itemListName = AnalyticsKeys.showcaseKey(product.adDetail != null, listTitle
                        .orEmpty(), showCaseName),
                    dimension134 = installments,
                    index = position.toString(),
                    productStamp = productStamp.toString(),
                    seasonStamp = seasonStamp.toString(),
                    promoStamp = promoStamp.toString(),
                    logisticsStamp = logisticsStamp.toString(),
                    highlightStamp = highlightStamp.toString(),
                    hiddenStamp = hiddenStamp.toString(),
                ),
            )
        }.apply {
            // The second apply reads the fields set above; currencyCode is not assigned in this
            // method, so it keeps whatever value the event already holds, and the empty string
            // fills one fixed slot of the dispatch object.
            JavaWrapperSendAnalytics.sendRecommendationClickItem(
                DispatchProductAnalytics(
                    eventCategory,
                    eventAction,
                    eventLabel,
                    itemListName,
                    salePrice,
                    currencyCode,
                    "",
                    items,
                    timestamp,
                    pageType,
                )
            )
        }
    }

    /**
     * Uses the same category choice and action as trackPageView and differs only in the "Ops!"
     * label.
     */
    override fun trackListScreen(app: CustomApplication, isSearch: Boolean) {
        val evType = if (isSearch) {
            "Busca"
        } else {
            "Lista"
        }
        BaseAnalytics_.getInstance_(app).pushEvent(evType, "Erro", "Ops!")
    }

    override fun trackListName(
        nameEvent: String,
    ) {
        // The Bundle carries only the fixed content_id, and the event name is passed alongside it
        // to whichever sender is chosen.
        Bundle().apply {
            putString("content_id", "icon_offer")
            // sendData runs when nameEvent equals VIEW_ICON.type, and every other value goes to
            // sendFaClick.
            if (nameEvent == OnSiteTaggingTypeEnum.VIEW_ICON.type)
                JavaWrapperSendAnalytics.sendData(nameEvent, this)
            else
                JavaWrapperSendAnalytics.sendFaClick(nameEvent, this)

        }
    }

    /**
     * Sends one event covering every product in productList, and newPositions is read at the same
     * index as each product, so it must have at least as many entries or newPositions[index]
     * throws IndexOutOfBoundsException.
     */
    override fun trackProductImpressionsList(
        listTitle: String,
        isSearch: Boolean,
        productList: List<ProductItemViewModel>,
        newPositions: List<Int>,
        currentTime: Long,
        showCaseName: String?
    ) {
        // Unlike the click event, the label carries no product code and the fourth argument is
        // empty.
        ProductAnalyticsEvent(
            AnalyticsKeys.searchOrSelectionKey(isSearch, listTitle.orEmpty()),
            "impression",
            "product-list",
            "",
            currentTime.toString()
        ).apply {
            // Set once before the loop because every product in the list shares the same currency.
            currencyCode = CustomApplication.getInstance().getString(R.string.currency_code)
            // itemListName is set once per product, so the last product decides the event's item
            // list name.
            productList.forEachIndexed { index, product ->
                itemListName = (
                    if (product.adDetail != null) {
                        AnalyticsKeys.showcaseKey(
                            isAds = true,
                            showcaseTitle = listTitle.orEmpty(),
                            source = showCaseName,
                        )
                    } else {
                        AnalyticsKeys.showcaseKey(
                            isAds = false,
                            showcaseTitle = listTitle.orEmpty(),
                            source = showCaseName,
                        )
                    }
                )
                // Unlike the click path, the discount is left out of the tags here because tagsKey
                // receives null in its place.
                val childrenStampName = product.stamps.map { it.name.normalize() }

                val availableStock = AnalyticsKeys.availabilityKey(product.reviewCount, product.rating)
                val bestPriceWarranty = if (product.freeShippingEnable) "frete-gratis" else ""
                val selections = AnalyticsKeys.tagsKey(
                    null, childrenStampName,
                    bestPriceWarranty
                )
                val installments = AnalyticsKeys.priceKey(product.listPrice.toPrice(), product.salePrice.toPrice())
                val paymentPromo = AnalyticsKeys.paymentPromoKey(
                    product.paymentPromoType,
                    product.installments.numberOfInstallments,
                    product.installments.installmentAmountInCents,
                    product.installments.fullPriceInCents,
                )
                // Built by string template, so a discountPercent of 15 gives "15%".
                val discount = "${product.discountPercent}%"
                // Two separate lets give the same adSlot and adCampaign values as the click path's
                // Pair.
                val adSlot = product.adDetail?.let { adDetail ->
                    AnalyticsKeys.adCampaignKey(adDetail.adId, adDetail.campaignId)
                } ?: "alg:nordalia"

                val adCampaign = product.adDetail?.let { adDetail ->
                    AnalyticsKeys.adKey(adDetail.campaignId)
                } ?: "nordalia"

                // Overwritten for every product, so after the loop salePrice holds the last
                // product's price, and an empty productList never assigns it here.
                salePrice = (if (product.salePrice > 0) product.salePrice else product.listPrice).toPrice()

                // Recreated inside the loop so each product's stamps stay out of the next
                // product's lists.
                val productStamp = ArrayList<String>()
                val seasonStamp = ArrayList<String>()
                val promoStamp = ArrayList<String>()
                val logisticsStamp = ArrayList<String>()
                val highlightStamp = ArrayList<String>()
                val hiddenStamp = ArrayList<String>()

                distributeStamps(
                    product.stamps,
                    StampNameTitle(),
                    StampTypeTitle(),
                    StampVisibleTitle(),
                    productStamp,
                    seasonStamp,
                    promoStamp,
                    logisticsStamp,
                    highlightStamp,
                    hiddenStamp,
                )
                // Each pass appends by building a new list, so items keep productList's order and
                // any items the event already held stay at the front.
                items = items + (
                    ItemsList(
                        itemName = product.title,
                        itemCategory = product.productType,
                        itemBrand = product.brand,
                        itemVariant = AnalyticsKeys.showcaseKey(product.adDetail != null, listTitle
                            .orEmpty(), showCaseName),
                        itemId = product.code.orEmpty(),
                        price = salePrice.toInt(),
                        discount = product.discountPrice.toPrice().orZero(),
                        dimension23 = discount,
                        dimension15 = product.firstSku,
                        dimension21 = product.rating.toString(),
                        dimension26 = product.sellerId,
                        valores = installments,
                        itemCategory5 = selections,
                        valoresCartao = paymentPromo,
                        dimension114 = adCampaign,
                        dimension113 = adSlot,
                        itemCategory2 = AnalyticsKeys.showcaseKey(product.adDetail != null, listTitle
                            .orEmpty(), showCaseName),
                        dimension121 = selections,
                        dimension64 = AnalyticsKeys.showcaseKey(product.adDetail != null, listTitle
                            .orEmpty(), showCaseName),
                        itemCategory3 = availableStock,
                        dimension123 = availableStock,
                        dimension110 = product.sellerId,
                        itemListName = AnalyticsKeys.showcaseKey(product.adDetail != null, listTitle
                            .orEmpty(), showCaseName),
                        dimension134 = installments,
                        index = newPositions[index].toString(),
                        productStamp = productStamp.toString(),
                        seasonStamp = seasonStamp.toString(),
                        promoStamp = promoStamp.toString(),
                        logisticsStamp = logisticsStamp.toString(),
                        highlightStamp = highlightStamp.toString(),
                        hiddenStamp = hiddenStamp.toString(),
                    )
                )
            }
        }.apply {
            // Exactly one dispatch happens per call, even when productList is empty and no items
            // were added.
            JavaWrapperSendAnalytics.faDispatchAnalyticsProductList(
                DispatchProductAnalytics(
                    eventCategory,
                    eventAction,
                    eventLabel,
                    itemListName,
                    salePrice,
                    currencyCode,
                    "",
                    items,
                    timestamp,
                    pageType,
                )
            )
        }
    }

    /**
     * Mirrors trackListScreen with the same category and action but the "QuePena" label.
     */
    override fun trackPageView(app: CustomApplication, isSearch: Boolean) {
        val evType = if (isSearch) {
            "Busca"
        } else {
            "Lista"
        }
        BaseAnalytics_.getInstance_(app).pushEvent(evType, "Erro", "QuePena")
    }

    /**
     * Pushes a wishlist add or remove click: with isAdd true and productCategory "tenis" the label
     * is "wishlist_tenis", and with isAdd false it is "excluir_wishlist_tenis".
     */
    override fun trackSearch(context: Context, productCategory: String, isAdd: Boolean, isSearch: Boolean) {
        BaseAnalytics_.getInstance_(context).pushEvent(if (isSearch) "Busca" else "Lista", "clique", if (isAdd) "wishlist_${productCategory}" else "excluir_wishlist_${productCategory}",
        )
    }
}
