/*
 * Declares a read-only set of app settings, one method per setting. Simple settings come back as
 * Int, Long, Boolean or String, and grouped settings come back as config objects or lists of them.
 * Only trackingConfig and onSiteConfig are nullable, so their callers must handle a missing value,
 * while every other method promises a non-null result.
 */
package br.com.talbetra.remoteconfig

import br.com.talbetra.model.config.ProductReviewsFilter
import br.com.talbetra.model.domain.home.HomeStructureDataDomain
import br.com.talbetra.remoteconfig.model.DordeTro
import br.com.talbetra.remoteconfig.model.CartClosenessConfig
import br.com.talbetra.remoteconfig.model.CheckoutConfig
import br.com.talbetra.remoteconfig.model.CreditRefundConfig
import br.com.talbetra.remoteconfig.model.DeviceRootedConfig
import br.com.talbetra.remoteconfig.model.ExchangeSalesConfig
import br.com.talbetra.remoteconfig.model.FiltersConfig
import br.com.talbetra.remoteconfig.model.NCardSurprisedFloaterConfig
import br.com.talbetra.remoteconfig.model.NcardFirstPurchaseConfig
import br.com.talbetra.remoteconfig.model.NcardOpenSea
import br.com.talbetra.remoteconfig.model.NewsFeedConfig
import br.com.talbetra.remoteconfig.model.OnSiteConfig
import br.com.talbetra.remoteconfig.model.RangeBin
import br.com.talbetra.remoteconfig.model.RecommendationsConfig
import br.com.talbetra.remoteconfig.model.ReviewsConfig
import br.com.talbetra.remoteconfig.model.SellerPageConfig
import br.com.talbetra.remoteconfig.model.ShippingConfig
import br.com.talbetra.remoteconfig.model.TooltipConfig
import br.com.talbetra.remoteconfig.model.TrackingConfig
import br.com.talbetra.remoteconfig.model.UpsellConfig

interface RemoteConfig {
    /**
     * The only setting typed Long, so it allows a wider range than the Int limits below.
     */
    fun trackingGoogleRefreshSessionInSeconds(): Long
    fun maxPhotosPerReview(): Int
    fun maxPhotosCarousel(): Int
    fun autocompleteMaxSuggestions(): Int
    fun maxSearchSuggestions(): Int
    fun maxCommentsCarousel(): Int
    /**
     * Returns a RecommendationsConfig object, not an Int, despite sharing the max prefix with the
     * counts above.
     */
    fun maxRecommendations(): RecommendationsConfig
    fun productReviewsFilter(): ProductReviewsFilter
    fun analyticsDataExpirationDays(): Int
    fun checkoutConfig(): CheckoutConfig
    /**
     * Returns a list, so callers must handle zero or several entries.
     */
    fun creditRefundInfo(): List<CreditRefundConfig>
    fun filtersConfig(): FiltersConfig
    fun nCardSurprisedFloater(): NCardSurprisedFloaterConfig
    fun nCardFirstPurchase(): NcardFirstPurchaseConfig
    fun nCardOpenSea(): NcardOpenSea
    fun newsFeed(): NewsFeedConfig
    fun tooltipConfig(): List<TooltipConfig>
    fun voucherNearExpirationInDays(): Int
    fun shippingConfig(): ShippingConfig
    fun buttonAnimation(): Boolean
    fun sellerPage(): SellerPageConfig
    /**
     * The only method taking an argument; the String selects which structure's list of
     * HomeStructureDataDomain comes back.
     */
    fun specificStructure(structure: String): List<HomeStructureDataDomain>
    fun reviewsConfig(): ReviewsConfig
    /**
     * Nullable, unlike the config objects above, so a caller checks for null before reading it.
     */
    fun trackingConfig(): TrackingConfig?
    fun onSiteConfig(): OnSiteConfig?
    fun dordeTro(): DordeTro
    fun upsellConfig(): UpsellConfig
    fun deviceRooted(): DeviceRootedConfig
    fun cartClosenessConfig(): CartClosenessConfig
    fun exchangeSales(): ExchangeSalesConfig
    fun fulfillmentImageUrl(): String
    fun collectOnZenmeroDisclaimer(): String
    /**
     * The result is a number of days, and it pairs with collectOnZenmeroDisclaimer above.
     */
    fun collectOnZenmeroMaxDays(): Int
    fun shippingZenmeroDisclaimer(): String
    fun rangeBin(): RangeBin
}
