/*
 * Reads app settings from the default Firebase Remote Config instance and returns them through the
 * RemoteConfig interface. Numeric and boolean settings are read directly, and integer ones are
 * narrowed from Long to Int. Structured settings are JSON strings that Gson turns into model
 * objects or lists. The two private helpers do all the parsing and error handling: a failed parse
 * is logged as a warning and replaced by an empty list or by an object built from "{}". Nothing is
 * cached, so each call reads and parses again.
 */
package br.com.talbetra.remoteconfig

import br.com.talbetra.feature_logger.logger.LoggerWrap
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

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson

/**
 * Gson decodes the JSON-valued keys, and LoggerWrap receives one warning per failed parse; the
 * Koin module supplies both.
 */
class RemoteConfigImpl(private val gson: Gson,
                       private val logger: LoggerWrap
) : RemoteConfig {

    /**
     * Taken once when the object is built. No fetch or activate is started here, so every getter
     * returns whatever values this instance has active at the moment of the call.
     */
    private val firebaseRemoteConfig: FirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()

    /**
     * clazz must be the array class of the element type, for example
     * Array<TooltipConfig>::class.java, because that array class is what tells Gson the element
     * type at runtime.
     */
    private fun <T> getJsonArrayData(config: FirebaseRemoteConfig, key: String, clazz: Class<Array<T>>): List<T> {
        return try {
            // The local is declared non-null, so a JSON null fails here with an exception, and the
            // catch turns it into an empty list like any malformed input.
            val array: Array<T> = gson.fromJson(config.getString(key), clazz)
            array.asList()
        } catch (e: Exception) {
            // Any exception, including Gson's JsonSyntaxException for bad text, is logged here and
            // not rethrown.
            logger.sendWarn(RemoteConfigImpl::class.java, "Error while parsing json", e)
            // Callers get the same empty list for a broken value as for a valid empty array and
            // cannot tell the two apart.
            emptyList()
        }
    }


    /**
     * The fallback builds T from an empty JSON object, so Gson uses a no-argument constructor
     * when one exists and otherwise allocates T with default field values.
     */
    private fun <T> getJsonData(config: FirebaseRemoteConfig, key: String, clazz: Class<T>): T {
        return try {
            gson.fromJson(config.getString(key), clazz)
        } catch (e: Exception) {
            logger.sendWarn(RemoteConfigImpl::class.java, "Error while parsing json", e)
            // This second parse sits outside the try, so an exception thrown while building the
            // fallback reaches the caller.
            gson.fromJson("{}", clazz)
        }
    }

    /**
     * toInt keeps only the low 32 bits of the Long, so a stored 4294967297 comes back as 1. The
     * same narrowing applies to every getter below that ends in toInt.
     */
    override fun autocompleteMaxSuggestions() =
        firebaseRemoteConfig.getLong("autocompleteMaxSuggestions").toInt()

    override fun fulfillmentImageUrl(): String =
        firebaseRemoteConfig.getString("fulfillmentImageUrl")

    override fun shippingZenmeroDisclaimer(): String =
        firebaseRemoteConfig.getString("shippingZenmeroDisclaimer")

    /**
     * Remote keys need not match method names; this one reads "collectOnZenmeroAlert". Renaming a
     * key string here changes which parameter is read.
     */
    override fun collectOnZenmeroDisclaimer(): String =
        firebaseRemoteConfig.getString("collectOnZenmeroAlert")

    override fun collectOnZenmeroMaxDays() =
        firebaseRemoteConfig.getLong("collectOnZenmeroMaxDays").toInt()

    override fun dordeTro() =
        getJsonData(firebaseRemoteConfig, "dordeTro", DordeTro::class.java)

    override fun maxSearchSuggestions() =
        firebaseRemoteConfig.getLong("maxSearchSuggestions").toInt()

    override fun filtersConfig() =
        getJsonData(firebaseRemoteConfig, "filtersConfig", FiltersConfig::class.java)

    override fun sellerPage() =
        getJsonData(firebaseRemoteConfig, "sellerPage", SellerPageConfig::class.java)

    /**
     * Despite the name, this key holds a JSON object that is parsed into RecommendationsConfig,
     * not a number.
     */
    override fun maxRecommendations() =
        getJsonData(firebaseRemoteConfig, "maxRecommendations", RecommendationsConfig::class.java)

    override fun trackingConfig() =
        getJsonData(firebaseRemoteConfig, "adsTrackingConfig", TrackingConfig::class.java)

    override fun cartClosenessConfig() =
        getJsonData(
            firebaseRemoteConfig,
            "cartClosenessConfig",
            CartClosenessConfig::class.java
        )

    override fun analyticsDataExpirationDays() =
        firebaseRemoteConfig.getLong("analyticsDataExpirationDays").toInt()

    /**
     * Unlike the other numeric getters, this one returns the Long unchanged, with no narrowing to
     * Int.
     */
    override fun trackingGoogleRefreshSessionInSeconds() =
        firebaseRemoteConfig.getLong("trackingGoogleRefreshSession")

    override fun productReviewsFilter() =
        getJsonData(
            firebaseRemoteConfig,
            "productReviewsFilter",
            ProductReviewsFilter::class.java
        )

    override fun onSiteConfig() =
        getJsonData(firebaseRemoteConfig, "onSiteConfig", OnSiteConfig::class.java)

    override fun upsellConfig() =
        getJsonData(firebaseRemoteConfig, "upsellConfig", UpsellConfig::class.java)

    override fun reviewsConfig() =
        getJsonData(firebaseRemoteConfig, "reviewsConfig", ReviewsConfig::class.java)

    override fun checkoutConfig() =
        getJsonData(firebaseRemoteConfig, "checkoutConfig", CheckoutConfig::class.java)

    override fun nCardFirstPurchase() =
        getJsonData(firebaseRemoteConfig, "nCardFirstPurchase", NcardFirstPurchaseConfig::class.java)

    override fun nCardSurprisedFloater() =
        getJsonData(firebaseRemoteConfig, "nCardSurprisedFloater", NCardSurprisedFloaterConfig::class.java)

    override fun maxPhotosPerReview() =
        firebaseRemoteConfig.getLong("reviewMaxPhotosPerReview").toInt()

    override fun maxPhotosCarousel() =
        firebaseRemoteConfig.getLong("reviewMaxPhotosCarousel").toInt()

    override fun maxCommentsCarousel() =
        firebaseRemoteConfig.getLong("reviewMaxCommentsCarousel").toInt()

    override fun buttonAnimation(): Boolean = firebaseRemoteConfig.getBoolean("buttonAnimation")

    /**
     * This is an array setting, so a bad value yields an empty list of TooltipConfig rather than a
     * default object.
     */
    override fun tooltipConfig() =
        getJsonArrayData(firebaseRemoteConfig, "tooltipConfig", Array<TooltipConfig>::class.java)

    override fun voucherNearExpirationInDays() =
        firebaseRemoteConfig.getLong("voucherNearExpirationInDays").toInt()

    override fun creditRefundInfo() =
        getJsonArrayData(
            firebaseRemoteConfig,
            "creditRefundInfoData",
            Array<CreditRefundConfig>::class.java
        )

    /**
     * The caller's string is used as the remote key, so any key can be read here, and its value is
     * parsed as an array of HomeStructureDataDomain.
     */
    override fun specificStructure(structure: String) =
        getJsonArrayData(
            firebaseRemoteConfig,
            structure,
            Array<HomeStructureDataDomain>::class.java
        )

    override fun exchangeSales() =
        getJsonData(firebaseRemoteConfig, "exchangeSales", ExchangeSalesConfig::class.java)

    /**
     * From here to the end, each key matches its method name and is parsed into its own object
     * type through getJsonData.
     */
    override fun nCardOpenSea() =
        getJsonData(firebaseRemoteConfig,"nCardOpenSea", NcardOpenSea::class.java)

    override fun newsFeed() =
        getJsonData(firebaseRemoteConfig,"newsFeed", NewsFeedConfig::class.java)

    override fun rangeBin() =
        getJsonData(firebaseRemoteConfig,"rangeBin", RangeBin::class.java)

    override fun deviceRooted() =
        getJsonData(firebaseRemoteConfig,"deviceRooted", DeviceRootedConfig::class.java)

    override fun shippingConfig() =
        getJsonData(firebaseRemoteConfig,"shippingConfig", ShippingConfig::class.java)

}
