/*
 * Builds and sends analytics events for daily-offer products: one event when a single product is
 * clicked and one event for a batch of products shown on screen. Each method turns product fields
 * into formatted values with the AnalyticsKeys helpers, packs them into ItemsList entries and
 * hands one DispatchProductAnalytics to JavaWrapperSendAnalytics. The class keeps no state. The
 * only outside value it reads is the currency code from the app's string resources, and only the
 * click event reads it. Clicks carry seller, discount-badge and installment data, while
 * impressions carry a list-minus-sale discount and caller-supplied positions.
 */
package app.analytics.telvovio

import app.util.AnalyticsKeys.availabilityKey
import app.util.AnalyticsKeys.discountPercent
import app.util.AnalyticsKeys.paymentPromoKey
import app.util.AnalyticsKeys.priceKey
import app.util.AnalyticsKeys.showcaseKey
import app.util.AnalyticsKeys.tagsKey
import br.com.talbetra.analytics.JavaWrapperSendAnalytics
import br.com.talbetra.analytics.firebase.model.DispatchProductAnalytics
import br.com.talbetra.analytics.firebase.model.ItemsList
import br.com.talbetra.core.extensions.orEmpty
import br.com.talbetra.core.extensions.toPrice
import br.com.talbetra.feature_payment_promo.presentation.model.PaymentPromoType
import com.shoestock.R
import talbetra.com.napps.core.CustomApplication
import offers.DailyOfferProduct

class TelvoVioAnalytics : TelvoVioTracker {

    /**
     * Reads the string resource on every call through the CustomApplication singleton, so that
     * instance must already exist when a click is reported.
     */
    private fun getCurrencyCode(): String = CustomApplication.getInstance().getString(R.string.currency_code)

    override fun onProductClicked(
        telvoVioProduct: DailyOfferProduct,
        position: Int,
        eventTimeStamp: Long
    ) {
        with(telvoVioProduct) {
            // Uses the same arguments as the impression event, because "ofertas_do_dia".orEmpty()
            // there is the same literal, so clicks and impressions get the same list name.
            val itemListName = showcaseKey(false, "ofertas_do_dia", null, true)
            val timestamp = eventTimeStamp.toString()
            val currencyCode = getCurrencyCode()
            // List and sale prices are converted from cents with toPrice before priceKey combines
            // them, while the ItemsList price field below keeps the raw saleInCents.
            val prices = priceKey(price.listInCents.toPrice(), price.saleInCents.toPrice())
            // Is null when the product has no discount badge, so tagsKey gets null and dimension23
            // is sent as null.
            val discountPercentage = price.discountBadge?.let { discountPercent(it.percentage) }
            val discount = tagsKey(discountPercentage, null, "")
            // Installment count and amounts are passed in cents, always with promo type Unknown.
            val paymentPromo = paymentPromoKey(
                PaymentPromoType.Unknown,
                price.installment.numberOfInstallments,
                price.installment.amountInCents,
                price.installment.fullAmountInCents
            )
            val stockStatus = availabilityKey(stockQuantity, rating)
            // Holds exactly one item, the clicked product, indexed by the caller's position.
            val sendItems = arrayListOf(
                ItemsList(
                    itemName = name,
                    itemBrand = brand,
                    itemId = sku,
                    price = price.saleInCents,
                    index = position.toString(),
                    valores = prices,
                    valoresCartao = paymentPromo,
                    itemCategory2 = "ofertas_do_dia".orEmpty(),
                    itemCategory3 = stockStatus,
                    itemCategory5 = discount,
                    dimension14 = parent.skus.firstOrNull()?.sku.orEmpty(),
                    dimension21 = rating?.toString().orEmpty(),
                    dimension23 = discountPercentage,
                    dimension26 = price.seller?.id.orEmpty(),
                    dimension110 = price.seller?.id.orEmpty(),
                    dimension113 = "alg:recomendacao",
                    dimension114 = "recomendacao",
                    dimension121 = discount,
                    dimension123 = stockStatus,
                    dimension134 = prices
                )
            )
            // All fields are constants except the list name, the currency code, the single item
            // and the timestamp, which is eventTimeStamp turned into a string.
            JavaWrapperSendAnalytics.sendRecommendationClickItem(
                DispatchProductAnalytics(
                    "home:recomendacao:vitrine",
                    "click",
                    "ofertas_do_dia",
                    itemListName,
                    0.0,
                    currencyCode,
                    "",
                    sendItems,
                    timestamp,
                    "home"
                )
            )
        }
    }

    override fun onProductsImpressed(
        telvoVioProductList: List<DailyOfferProduct>,
        newPositions: List<Int>,
        eventTimeStamp: Long
    ) {
        with(telvoVioProductList) {
            val itemListName = showcaseKey(false, "ofertas_do_dia".orEmpty(), null, true)
            val timestamp = eventTimeStamp.toString()
            val sendItems = arrayListOf<ItemsList>()
            // The index pairs each product with newPositions[index], so newPositions needs at
            // least as many entries as the product list or indexing throws
            // IndexOutOfBoundsException. Items are appended to sendItems in list order.
            mapIndexed { index, telvoVioProduct ->
                val discount = telvoVioProduct.price.saleInCents.toPrice()
                val price = telvoVioProduct.price.listInCents.toPrice()
                // Impression items never carry a discount-percentage tag, unlike the click item.
                val discountLabel = tagsKey(null, null, "")
                val priceInfo = priceKey(price, discount)
                val stockStatus = availabilityKey(telvoVioProduct.stockQuantity, telvoVioProduct.rating)

                sendItems.add(
                    ItemsList(
                        itemName = telvoVioProduct.name,
                        itemBrand = telvoVioProduct.brand,
                        itemId = telvoVioProduct.sku,
                        price = telvoVioProduct.price.saleInCents,
                        discount = price - discount,
                        index = newPositions[index].toString(),
                        valores = priceKey(price, discount),
                        itemCategory2 = "ofertas_do_dia".orEmpty(),
                        itemCategory3 = stockStatus,
                        itemCategory5 = discountLabel,
                        dimension14 = telvoVioProduct.sku,
                        dimension21 = telvoVioProduct.rating.toString(),
                        dimension26 = telvoVioProduct.price.seller.id,
                        dimension64 = "ofertas_do_dia".orEmpty(),
                        dimension110 = telvoVioProduct.price.seller.id,
                        dimension115 = "ofertas_do_dia".orEmpty(),
                        dimension121 = discountLabel,
                        dimension123 = stockStatus,
                        dimension134 = priceInfo
                    )
                )
            }
            // Sends one event for the whole batch. An empty product list still sends an event with
            // no items.
            JavaWrapperSendAnalytics.sendRecommendationViewImpressionView(
                DispatchProductAnalytics(
                    "recomendacao:vitrine",
                    "ofertas_do_dia",
                    "impression",
                    itemListName,
                    0.0,
                    "",
                    "",
                    sendItems,
                    timestamp,
                    "home"
                )
            )
        }
    }

}
