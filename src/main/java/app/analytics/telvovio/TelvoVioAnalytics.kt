package app.analytics.telvovio

import app.util.buildDiscountLabel
import app.util.buildItemListName
import app.util.buildPaymentPromo
import app.util.buildStockStatus
import app.util.formatDiscountPercentage
import app.util.formatPrices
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
            val itemListName = buildItemListName(false, "ofertas_do_dia", null, true)
            val timestamp = eventTimeStamp.toString()
            val currencyCode = getCurrencyCode()
            val prices = formatPrices(detail.listInCents.toPrice(), detail.saleInCents.toPrice())
            // Stays null when there is no discount badge, and that null is passed on to the
            // discount label.
            val discountPercentage = detail.discountBadge?.let { formatDiscountPercentage(it.percentage) }
            val discount = buildDiscountLabel(discountPercentage, null, "")
            val paymentPromo = buildPaymentPromo(
                PaymentPromoType.Unknown,
                detail.installment.numberOfInstallments,
                detail.installment.amountInCents,
                detail.installment.fullAmountInCents
            )
            val stockStatus = buildStockStatus(stockQuantity, rating)
            val sendItems = arrayListOf(
                ItemsList(
                    name = name,
                    searchBrand = brand,
                    id = sku,
                    price = detail.saleInCents,
                    position = position.toString(),
                    listPrices = prices,
                    paymentPromo = paymentPromo,
                    analyticsListName = "ofertas_do_dia".orEmpty(),
                    stockStatus = stockStatus,
                    promotions = discount,
                    searchCategoryName = parent.skus.firstOrNull()?.sku.orEmpty(),
                    searchRating = rating?.toString().orEmpty(),
                    searchDiscountPercentage = discountPercentage,
                    departmentName = detail.seller?.id.orEmpty(),
                    varietyAmount = detail.seller?.id.orEmpty(),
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
            val itemListName = buildItemListName(false, "ofertas_do_dia".orEmpty(), null, true)
            val timestamp = eventTimeStamp.toString()
            val sendItems = arrayListOf<ItemsList>()
            // Items are added in list order. The mapped result is discarded. newPositions must
            // hold at least as many entries as the list, or indexing throws.
            mapIndexed { index, telvoVioProduct ->
                val discount = telvoVioProduct.detail.saleInCents.toDouble()
                val price = telvoVioProduct.detail.listInCents.toDouble()
                val discountLabel = buildDiscountLabel(null, null, "")
                val priceInfo = formatPrices(price, discount)
                val stockStatus = buildStockStatus(telvoVioProduct.stockQuantity, telvoVioProduct.rating)

                sendItems.add(
                    ItemsList(
                        name = telvoVioProduct.name,
                        searchBrand = telvoVioProduct.brand,
                        id = telvoVioProduct.sku,
                        price = telvoVioProduct.detail.saleInCents,
                        averagePoints = price - discount,
                        position = newPositions[index].toString(),
                        listPrices = formatPrices(price, discount),
                        analyticsListName = "ofertas_do_dia".orEmpty(),
                        stockStatus = stockStatus,
                        promotions = discountLabel,
                        searchCategoryName = telvoVioProduct.sku,
                        searchRating = telvoVioProduct.rating.toString(),
                        departmentName = telvoVioProduct.detail.seller.id,
                        varietyName = "ofertas_do_dia".orEmpty(),
                        varietyAmount = telvoVioProduct.detail.seller.id,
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
