/*
 * Sends ad carousel impression analytics as items scroll into view. onScrolled reads the visible
 * range from the layout manager, keeps only positions not seen before and records them. It then
 * passes the in-bounds positions with their products to sendImpression. sendImpression builds one
 * ProductAnalyticsEvent holding an item entry per product and dispatches it through
 * JavaWrapperSendAnalytics. The seen-position set lives as long as the listener, so each position
 * is reported at most once per listener instance, always against the productList given at
 * construction.
 */
package ads.carousel.ui

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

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

import app.util.AnalyticsKeys.adCampaignKey
import app.util.AnalyticsKeys.adKey
import app.util.AnalyticsKeys.adSlotKey
import app.util.AnalyticsKeys.availabilityKey
import app.util.AnalyticsKeys.priceKey
import app.util.AnalyticsKeys.showcaseKey
import app.util.AnalyticsKeys.tagsKey

import java.util.Date

internal class ImpressionScrollListener(
    private val showcaseTitle: String?,
    private val page: LorneRelPageType,
    private val productList: List<LorneRelCarouselProduct>
) : RecyclerView.OnScrollListener() {

    /**
     * Holds positions already handled, including ones outside productList, so none is processed
     * twice.
     */
    private var impressedPositions = mutableSetOf<Int>()

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)

        // The cast requires a LinearLayoutManager, and any other manager throws
        // ClassCastException.
        val manager = (recyclerView.layoutManager as LinearLayoutManager)
        // Both calls return RecyclerView.NO_POSITION (-1) when nothing is visible, which gives the
        // range -1..-1, and the bounds check below drops it.
        val firstVisibleItemPosition = manager.findFirstVisibleItemPosition()
        val lastVisibleItemPosition = manager.findLastVisibleItemPosition()

        // Visible range
        val range = firstVisibleItemPosition..lastVisibleItemPosition

        // Items that should be looked up
        val actualPositionsInRange = range.filterNot { it in impressedPositions }
        // Positions are marked before sending. For example, after 0..2 were sent, a scroll showing
        // 1..4 sends only 3 and 4.
        impressedPositions.addAll(actualPositionsInRange)

        if (actualPositionsInRange.isNotEmpty()) {
            val actualPositionList = mutableListOf<Int>()
            val itemList = mutableListOf<LorneRelCarouselProduct>()

            // actualPositionList and itemList grow together, so equal indexes match, which
            // sendImpression relies on through newPositions[index].
            actualPositionsInRange.map { position ->
                if (position >= 0 && productList.size > position) {
                    actualPositionList.add(position)
                    itemList.add(productList[position])
                }
            }

            // A null showcase title is sent as an empty string.
            sendImpression(
                showcaseTitle = showcaseTitle ?: "",
                page = page,
                product = itemList,
                newPositions = actualPositionList
            )
        }
    }

    private fun sendImpression(
        showcaseTitle: String,
        page: LorneRelPageType,
        product: List<LorneRelCarouselProduct>,
        newPositions: List<Int>
    ) {
        val time = Date().time
        // HOME uses the home category, and every other page type falls into the product category.
        val eventCategory = if (page == LorneRelPageType.HOME) "home:ads:vitrine" else "produto:ads:vitrine"
        val eventAction = "impression"

        // One event covers the whole batch from a single scroll, stamped with the epoch
        // milliseconds at send time.
        val event = ProductAnalyticsEvent(
            eventCategory,
            eventAction,
            adSlotKey(showcaseTitle.orEmpty(), 0, 0),
            showcaseKey(true, showcaseTitle.orEmpty(), null),
            time.toString()
        )

        product.mapIndexed { index, item ->
            val salePrice = (item.salePriceInCents ?: item.salePriceInCurrency).toDouble()
            val listPrice = (item.listPriceInCents ?: item.listPriceInCurrency).toDouble()
            val freeShipping = if (item.freeShipping) "frete-gratis" else ""
            val stamps = item.stamps
            val stampNames = item.stamps.map { it.name.normalize() }
            val stampsLabel = tagsKey(null, stampNames, freeShipping)
            val discountLabel = priceKey(listPrice, salePrice)
            val adLabel = adCampaignKey(item.adId, item.campaignId)
            val campaignLabel = adKey(item.campaignId)
            // Review count and rating are converted to Int and Float before being passed to
            // availabilityKey.
            val reviewLabel = availabilityKey(item.reviewCount.toInt(), item.reviewRating.toFloat())

            // Stamp names grouped by kind, filled by the event
            val productStamp = mutableListOf<String>()
            val seasonStamp = mutableListOf<String>()
            val promoStamp = mutableListOf<String>()
            val logisticsStamp = mutableListOf<String>()
            val highlightStamp = mutableListOf<String>()
            val hiddenStamp = mutableListOf<String>()
            event.distributeStamps(
                stamps,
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

            // price takes sale cents, else list cents, else 0. discount is list minus sale, so
            // 129.9 and 99.9 give about 30.0. index is the adapter position, not the position
            // within this batch.
            event.items += (
                ItemsList(
                    itemName = item.name,
                    itemCategory = item.category,
                    itemBrand = item.brand,
                    itemId = item.sku,
                    price = (item.salePriceInCents ?: item.listPriceInCents)?.toInt() ?: 0,
                    discount = listPrice - salePrice,
                    index = newPositions[index].toString(),
                    valores = priceKey(listPrice, salePrice),
                    itemListName = showcaseTitle.orEmpty(),
                    itemCategory3 = reviewLabel,
                    itemCategory5 = stampsLabel,
                    dimension14 = item.sku,
                    dimension21 = item.reviewRating,
                    dimension26 = item.sellerId,
                    dimension64 = showcaseTitle.orEmpty(),
                    dimension110 = item.sellerId,
                    dimension113 = adLabel,
                    dimension114 = campaignLabel,
                    dimension115 = showcaseTitle.orEmpty(),
                    dimension121 = stampsLabel,
                    dimension123 = reviewLabel,
                    dimension134 = discountLabel,
                    productStamp = productStamp.toString(),
                    seasonStamp = seasonStamp.toString(),
                    promoStamp = promoStamp.toString(),
                    logisticsStamp = logisticsStamp.toString(),
                    highlightStamp = highlightStamp.toString(),
                    hiddenStamp = hiddenStamp.toString()
                )
            )
        }

        // Copies the event's fields into a DispatchProductAnalytics, and its items list carries
        // every entry added above.
        JavaWrapperSendAnalytics.sendRecommendationViewImpressionView(
            DispatchProductAnalytics(
                event.eventCategory,
                event.eventAction,
                event.eventLabel,
                event.itemListName,
                event.salePrice,
                event.currencyCode,
                event.giftInfo,
                event.items
            )
        )
    }
}
