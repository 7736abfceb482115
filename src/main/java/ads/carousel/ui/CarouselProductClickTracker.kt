/*
 * Builds and sends a recommendation click analytics event when an ad in the carousel is tapped.
 * Each call first passes the click to the adapter. It then derives the category, label, list and
 * price keys from the adapter's section title and page and from the product given at construction.
 * Stamps are split into six lists by distributeStamps, and everything is packed into one ItemsList
 * that is stored on the event and sent through JavaWrapperSendAnalytics.
 */
package ads.carousel.ui

import app.util.AnalyticsKeys
import br.com.talbetra.analytics.JavaWrapperSendAnalytics
import br.com.talbetra.analytics.firebase.model.DispatchProductAnalytics
import br.com.talbetra.analytics.firebase.model.ItemsList
import br.com.talbetra.core.extensions.normalize
import br.com.talbetra.core.extensions.orEmpty
import com.zenmero.ads.domain.model.external.LorneRelCarouselProduct
import com.zenmero.ads.domain.model.external.LorneRelPageType
import garvelia.ProductAnalyticsEvent
import garvelia.StampNameReader
import garvelia.StampTypeReader
import garvelia.StampVisibleReader
import java.util.Date

class CarouselProductClickTracker(
    private val adapter: AdsCarouselAdapter,
    private val product: LorneRelCarouselProduct,
    private val position: Int
) : (LorneRelCarouselProduct) -> Unit {
    /**
     * All product fields below come from the product given to the constructor.
     */
    override fun invoke(clickedProduct: LorneRelCarouselProduct) {
        adapter.onProductClick(product)

        // A null section title becomes an empty string, which then fills the list name, item
        // category 2, dimension 64 and the item list name.
        val listName = adapter.sectionTitle ?: ""
        val position = position
        // Only the HOME page maps to the home category; every other page type is reported as a
        // product-page showcase.
        val eventCategory = if (adapter.page == LorneRelPageType.HOME) {
            "home:ads:vitrine"
        } else {
            "produto:ads:vitrine"
        }
        // Milliseconds since the epoch, as a decimal string.
        val timeStamp = Date().time.toString()
        // The grid slot is always 0 here; the clicked position goes into the item index instead.
        val eventLabel =
            AnalyticsKeys.gridSlotKey(listName.orEmpty(), 0)
        // Contexto da Vitrine - Tracking value
        val itemList =
            AnalyticsKeys.showcaseKey(true, listName.orEmpty(), null)

        val productEvent = ProductAnalyticsEvent(eventCategory, "click", eventLabel, itemList, timeStamp)

        // Product tracking - Fine tunning
        val finalPrice = (product.salePriceInCents ?: product.salePriceInCurrency).toDouble()
        val originalPrice = (product.listPriceInCents ?: product.listPriceInCurrency).toDouble()
        val freeShipping = if (product.freeShipping) "frete-gratis" else ""

        // Product tracking - Vitrine
        val tags = AnalyticsKeys.tagsKey(null, product.stamps.map { it.name.normalize() }, freeShipping)
        val price = AnalyticsKeys.priceKey(originalPrice, finalPrice)
        val adCampaignKey = AnalyticsKeys.adCampaignKey(product.adId, product.campaignId)
        val isAd = AnalyticsKeys.adKey(product.campaignId)
        val noReview = AnalyticsKeys.availabilityKey(product.reviewCount.toInt(), product.reviewRating.toFloat())

        // These lists are filled in place by distributeStamps and later sent as ArrayList strings,
        // such as "[]" when a list stays empty.
        val productStamp = arrayListOf<String>()
        val seasonStamp = arrayListOf<String>()
        val promoStamp = arrayListOf<String>()
        val logisticsStamp = arrayListOf<String>()
        val highlightStamp = arrayListOf<String>()
        val hiddenStamp = arrayListOf<String>()

        productEvent.distributeStamps(
            product.stamps,
            StampNameReader,
            StampTypeReader,
            StampVisibleReader,
            productStamp,
            seasonStamp,
            promoStamp,
            logisticsStamp,
            highlightStamp,
            hiddenStamp
        )

        // price uses sale cents, then list cents, then 0, truncated to Int; for example, a null
        // sale price and a list price of 19990.0 give 19990.
        val baseProduct = ItemsList(
            itemName = product.name,
            itemCategory = product.category,
            itemBrand = product.brand,
            itemId = product.sku,
            price = (product.salePriceInCents ?: product.listPriceInCents)?.toInt() ?: 0,
            discount = originalPrice - finalPrice,
            index = position.toString(),
            valores = AnalyticsKeys.priceKey(originalPrice, finalPrice),
            itemCategory2 = listName.orEmpty(),
            itemCategory3 = noReview,
            itemCategory5 = tags,
            dimension14 = product.sku,
            dimension21 = product.reviewRating,
            dimension26 = product.sellerId,
            dimension64 = listName.orEmpty(),
            dimension110 = product.sellerId,
            dimension113 = adCampaignKey,
            dimension114 = isAd,
            itemListName = listName.orEmpty(),
            dimension121 = tags,
            dimension123 = noReview,
            dimension134 = price,
            productStamp = productStamp.toString(),
            seasonStamp = seasonStamp.toString(),
            promoStamp = promoStamp.toString(),
            logisticsStamp = logisticsStamp.toString(),
            highlightStamp = highlightStamp.toString(),
            hiddenStamp = hiddenStamp.toString()
        )

        // The same list is assigned to the event and passed to the dispatch, so both refer to one
        // item.
        val products = mutableListOf(baseProduct)
        productEvent.items = products

        JavaWrapperSendAnalytics.sendRecommendationClickItem(
            DispatchProductAnalytics(
                productEvent.eventCategory,
                productEvent.eventAction,
                productEvent.eventLabel,
                productEvent.itemListName,
                productEvent.salePrice,
                productEvent.currencyCode,
                productEvent.giftInfo,
                products
            )
        )
    }
}
