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

    private fun getCurrencyCode(): String = CustomApplication.getInstance().getString(R.string.currency_code)

    override fun onProductClicked(
        telvoVioProduct: DailyOfferProduct,
        position: Int,
        eventTimeStamp: Long
    ) {
        with(telvoVioProduct) {
            val itemListName = showcaseKey(false, "ofertas_do_dia", null, true)
            val timestamp = eventTimeStamp.toString()
            val currencyCode = getCurrencyCode()
            val prices = priceKey(price.listInCents.toPrice(), price.saleInCents.toPrice())
            // Stays null when there is no discount badge, and that null is passed on to the
            // discount label.
            val discountPercentage = price.discountBadge?.let { discountPercent(it.percentage) }
            val discount = tagsKey(discountPercentage, null, "")
            val paymentPromo = paymentPromoKey(
                PaymentPromoType.Unknown,
                price.installment.numberOfInstallments,
                price.installment.amountInCents,
                price.installment.fullAmountInCents
            )
            val stockStatus = availabilityKey(stockQuantity, rating)
            val sendItems = arrayListOf(
                ItemsList(
                    name = name,
                    searchBrand = brand,
                    id = sku,
                    price = price.saleInCents,
                    position = position.toString(),
                    listPrices = prices,
                    paymentPromo = paymentPromo,
                    analyticsListName = "ofertas_do_dia".orEmpty(),
                    stockStatus = stockStatus,
                    promotions = discount,
                    searchCategoryName = parent.skus.firstOrNull()?.sku.orEmpty(),
                    searchRating = rating?.toString().orEmpty(),
                    searchDiscountPercentage = discountPercentage,
                    departmentName = price.seller?.id.orEmpty(),
                    varietyAmount = price.seller?.id.orEmpty(),
                    varietyIndex = "alg:recomendacao",
                    listName = "recomendacao",
                    promotionsDimension = discount,
                    stockStatusDimension = stockStatus,
                    listPricesDimension = prices
                )
            )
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
            // Items are added in list order. The mapped result is discarded. newPositions must
            // hold at least as many entries as the list, or indexing throws.
            mapIndexed { index, telvoVioProduct ->
                val discount = telvoVioProduct.price.saleInCents.toDouble()
                val price = telvoVioProduct.price.listInCents.toDouble()
                val discountLabel = tagsKey(null, null, "")
                val priceInfo = priceKey(price, discount)
                val stockStatus = availabilityKey(telvoVioProduct.stockQuantity, telvoVioProduct.rating)

                sendItems.add(
                    ItemsList(
                        name = telvoVioProduct.name,
                        searchBrand = telvoVioProduct.brand,
                        id = telvoVioProduct.sku,
                        price = telvoVioProduct.price.saleInCents,
                        averagePoints = price - discount,
                        position = newPositions[index].toString(),
                        listPrices = priceKey(price, discount),
                        analyticsListName = "ofertas_do_dia".orEmpty(),
                        stockStatus = stockStatus,
                        promotions = discountLabel,
                        searchCategoryName = telvoVioProduct.sku,
                        searchRating = telvoVioProduct.rating.toString(),
                        departmentName = telvoVioProduct.price.seller.id,
                        varietyName = "ofertas_do_dia".orEmpty(),
                        varietyAmount = telvoVioProduct.price.seller.id,
                        tableSize = "ofertas_do_dia".orEmpty(),
                        promotionsDimension = discountLabel,
                        stockStatusDimension = stockStatus,
                        listPricesDimension = priceInfo
                    )
                )
            }
            // An empty product list still sends an event with no items. Unlike the click event,
            // the currency code here is "".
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
