/*
 * Builds and sends one analytics impression event for a list of recommended products. The event
 * category comes from the tracking source, and the label and list name come from the search term
 * and slot position. Each product becomes an ItemsList entry with price, availability, tag and
 * payment-promo keys, and its stamps are split into six group lists. The finished
 * ProductAnalyticsEvent is then copied field by field into a DispatchProductAnalytics and handed
 * to JavaWrapperSendAnalytics. Nothing is kept between calls, so each invocation is
 * self-contained.
 */
package talbetra.com.napps.recommendation

import br.com.talbetra.analytics.JavaWrapperSendAnalytics
import br.com.talbetra.analytics.firebase.model.DispatchProductAnalytics
import br.com.talbetra.analytics.firebase.model.ItemsList
import br.com.talbetra.core.extensions.normalize
import br.com.talbetra.core.extensions.orEmpty
import br.com.talbetra.core.extensions.toPrice
import br.com.talbetra.core.orZero
import br.com.talbetra.productlist.model.ProductItemViewModel
import br.com.talbetra.productlist.model.Stamp
import com.shoestock.R
import talbetra.com.napps.core.BaseAnalytics
import talbetra.com.napps.core.CustomApplication
import tracking.ProductTrackingInfo
import garvelia.ProductAnalyticsEvent
import app.util.AnalyticsKeys

/**
 * The class body holds only a companion object, so all behaviour here is static; it is open and
 * extends BaseAnalytics but adds no instance members.
 */
open class RecommendationAnalytics : BaseAnalytics() {
    companion object {
        @JvmStatic
        fun sendImpression(
            category: ProductTrackingInfo?,
            searchTerm: String?,
            productList: List<ProductItemViewModel>,
            position: Int,
            positions: List<Int>,
            timestamp: Long
        ) {
            // A null category or any category other than HOME falls to the product-page label.
            val eventCategory = if (category == ProductTrackingInfo.HOME)
                "home:nordalia:vitrine"
            else
                "produto:nordalia:vitrine"

            val eventAction = "impression"
            // A null search term is passed through orEmpty, so the slot key, list name and
            // category/dimension fields below always get a non-null string.
            val eventLabel = AnalyticsKeys.gridSlotKey(searchTerm.orEmpty(), position)
            val itemListName = AnalyticsKeys.showcaseKey(false, searchTerm.orEmpty(), null)
            val timeStamp = timestamp.toString()
            val event = ProductAnalyticsEvent(
                eventCategory,
                eventAction,
                eventLabel,
                itemListName,
                timeStamp
            )

            // The currency code is read from a string resource through the application singleton,
            // so CustomApplication must already be initialised when this runs.
            val currencyCode = CustomApplication.getInstance().getString(R.string.currency_code)
            event.currencyCode = currencyCode

            val listOfItemsList = arrayListOf<ItemsList>()

            // Precondition: positions must have at least as many entries as productList, because
            // each item's index is read as positions[index]; a shorter list makes this throw
            // IndexOutOfBoundsException.
            productList.forEachIndexed { index, it ->
                val listPrice = AnalyticsKeys.priceKey(
                    it.listPrice.toPrice(),
                    it.salePrice.toPrice()
                )
                val availability = AnalyticsKeys.availabilityKey(
                    quantityAvailable = it.reviewCount,
                    availability = it.rating
                )
                val shipment = if (it.freeShippingEnable) "frete-gratis" else ""
                // Stamp names are normalised here for the tags key, while distributeStamps below
                // receives the raw stamp objects.
                val stamps = it.stamps.map { stamp -> stamp.name.normalize() }

                val discountPercent = AnalyticsKeys.discountPercent(it.discountPercent)

                val tags = AnalyticsKeys.tagsKey(
                    seal = discountPercent,
                    tags = stamps,
                    freeShipping = shipment
                )

                val paymentPromo = AnalyticsKeys.paymentPromoKey(
                    paymentPromoType = it.paymentPromoType,
                    cardId = it.installments.numberOfInstallments,
                    installments = it.installments.installmentAmountInCents,
                    quantity = it.installments.fullPriceInCents
                )


                // Fresh lists are created for every product so that one product's grouped stamps
                // never carry over into the next product's item.
                val productStamp = mutableListOf<String>()
                val seasonStamp = mutableListOf<String>()
                val promoStamp = mutableListOf<String>()
                val logisticsStamp = mutableListOf<String>()
                val highlightStamp = mutableListOf<String>()
                val hiddenStamp = mutableListOf<String>()

                // Sorts the product's stamps into one list per stamp group
                event.distributeStamps(
                    it.stamps,
                    { stamp: Stamp -> stamp.name },
                    { stamp: Stamp -> stamp.type },
                    { stamp: Stamp -> stamp.visible },
                    productStamp,
                    seasonStamp,
                    promoStamp,
                    logisticsStamp,
                    highlightStamp,
                    hiddenStamp
                )
                    // The reported index is the caller-supplied slot from positions, not the
                    // product's place in productList; for example, productList index 0 with
                    // positions [4, 5] is reported as "4".
                    listOfItemsList.add(
                    ItemsList(
                        itemName = it.title,
                        itemCategory = it.category,
                        itemBrand = it.brand,
                        itemVariant = it.code.orEmpty(),
                        itemId = it.code.orEmpty(),
                        price = it.discountPrice.toPrice().orZero().toInt(),
                        index = positions[index].toString(),
                        itemCategory2 = searchTerm.orEmpty(),
                        itemCategory5 = tags,
                        itemCategory3 = availability,
                        valores = listPrice,
                        dimension14 = it.firstSku.orEmpty(),
                        dimension21 = it.rating.toString(),
                        dimension26 = it.sellerId,
                        dimension23 = discountPercent,
                        valoresCartao = paymentPromo,
                        dimension64 = searchTerm.orEmpty(),
                        dimension115 = searchTerm.orEmpty(),
                        dimension110 = it.sellerId,
                        dimension113 = "alg:nordalia",
                        dimension114 = "nordalia",
                        dimension121 = tags,
                        dimension123 = availability,
                        dimension134 = listPrice,
                        productStamp = productStamp.toString(),
                        seasonStamp = seasonStamp.toString(),
                        promoStamp = promoStamp.toString(),
                        logisticsStamp = logisticsStamp.toString(),
                        highlightStamp = highlightStamp.toString(),
                        hiddenStamp = hiddenStamp.toString()
                    )
                )
            }

            // Items must be attached before dispatch because the DispatchProductAnalytics below
            // reads event.items.
            event.items = listOfItemsList


            // salePrice and pageType are never assigned in this method, so they carry whatever the
            // event holds after construction; the seventh argument is always an empty string.
            JavaWrapperSendAnalytics.sendRecommendationViewImpressionView(
                DispatchProductAnalytics(
                    event.eventCategory,
                    event.eventAction,
                    event.eventLabel,
                    event.itemListName,
                    event.salePrice,
                    event.currencyCode,
                    "",
                    event.items,
                    event.timestamp,
                    event.pageType
                )
            )
        }
    }
}
