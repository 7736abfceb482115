/*
 * Turns a toggle number into a yes or no. isToggleEnabled finds the Android toggle group of the
 * store config, and featureToggle picks the FeatureToggle field for the number. Then the enabled
 * flag, the SDK deny list and the version deny list are checked in that order, and the first check
 * that fails returns false. isEnabled is a second name for the same check. Nothing is cached, so
 * each call reads the config passed in and the current version code.
 */
package app.util

import android.os.Build
import br.com.talbetra.model.config.FeatureToggle
import br.com.talbetra.model.config.StoreConfig
import br.com.talbetra.model.config.ToggleAndroid
import talbetra.com.napps.core.CustomApplication

/**
 * Reads the numbered Android feature toggles of the store config (configuration.app.toggle.android).
 * A toggle is on when the config holds it enabled and neither the device's SDK level nor the app's
 * version code is in its disabled lists. A missing config, toggle or number reads as off.
 */
object FeatureToggleChecker {

    @JvmStatic
    fun isToggleEnabled(storeConfig: StoreConfig?, toggle: Int): Boolean {
        // A null anywhere in the chain from storeConfig down to toggleAndroid makes the check
        // return off, so a config not yet loaded disables every toggle.
        val toggles = storeConfig?.configuration?.app?.toggle?.toggleAndroid ?: return false
        // A number with no branch in featureToggle, or a branch whose field is null, also reads as
        // off.
        val feature = featureToggle(toggles, toggle) ?: return false
        if (!feature.isEnabled) return false
        // The == true comparison lets a null disabledSdks list mean that no SDK is excluded. For
        // example, if the list holds the device's SDK_INT, the toggle is off even when isEnabled
        // is set.
        if (feature.disabledSdks?.contains(Build.VERSION.SDK_INT) == true) return false
        // The version code is read only after the earlier checks have passed, and it comes from
        // the application instance, since no context is passed in.
        val versionCode = CustomerPreferences.getVersionCode(CustomApplication.getInstance())
        // With != true, a null disabledVersions list, or one without this code, leaves the toggle
        // on.
        return feature.disabledVersions?.contains(versionCode) != true
    }

    /**
     * Gives the same result as isToggleEnabled for every input and adds no checks of its own.
     */
    @JvmStatic
    fun isEnabled(storeConfig: StoreConfig?, toggle: Int): Boolean = isToggleEnabled(storeConfig, toggle)

    /**
     * The numbers are those the callers pass (ToggleRepositoryImpl names most of them).
     */
    private fun featureToggle(toggles: ToggleAndroid, toggle: Int): FeatureToggle? = when (toggle) {
        // The numbers are not contiguous. Values left out, such as 2, 3 or 5, fall through to the
        // else branch and so read as off.
        1 -> toggles.beautyHome
        4 -> toggles.socialLogin
        7 -> toggles.telvoVio
        9 -> toggles.multiplus
        11 -> toggles.exactTarget
        15 -> toggles.appsflyer
        23 -> toggles.smartLock
        24 -> toggles.longPress
        28 -> toggles.personalization
        33 -> toggles.bravoVel
        35 -> toggles.shippingConsulting
        36 -> toggles.buyBox
        37 -> toggles.buyBoxIsForTalbetraSeller
        38 -> toggles.buyBoxPromotions
        41 -> toggles.previewInstallments
        42 -> toggles.pdpStamps
        43 -> toggles.buyBoxChronometer
        45 -> toggles.sizeChart
        46 -> toggles.stockInfo
        48 -> toggles.cluster
        52 -> toggles.detectRoot
        53 -> toggles.salesforceEvents
        57 -> toggles.regulationsFeed
        58 -> toggles.myOrdersChangePayment
        62 -> toggles.showSimilarProducts
        63 -> toggles.searchSuggestion
        64 -> toggles.telneTo
        67 -> toggles.blackNovemberStamp
        68 -> toggles.inAppUpdate
        69 -> toggles.recommendationsSearch
        70 -> toggles.closenessCart
        74 -> toggles.dordeTro
        75 -> toggles.virtualDressingRoom
        76 -> toggles.skuCoupon
        77 -> toggles.collectOnZenmero
        78 -> toggles.newsFeed
        79 -> toggles.virtualTableSizeRoom
        80 -> toggles.deviceRooted
        81 -> toggles.postalCodePromotion
        82 -> toggles.sellerPage
        83 -> toggles.googleLogin
        84 -> toggles.appleLogin
        85 -> toggles.freeShippingFilter
        86 -> toggles.checkoutContract
        89 -> toggles.upsell
        90 -> toggles.weltaLor
        92 -> toggles.pdpQuestionsAnswers
        94 -> toggles.emulatorRunning
        95 -> toggles.pickUpStoreNearby
        96 -> toggles.pickUpStoreMap
        97 -> toggles.authenticateNotSecure
        98 -> toggles.paymentMethodPromo
        99 -> toggles.sellerProductsLinkInCart
        100 -> toggles.switchToZendesk
        101 -> toggles.cartCoupon
        102 -> toggles.instagramFeed
        103 -> toggles.webViewMoreMenu
        104 -> toggles.enableCreditCardPan
        105 -> toggles.cartDiscount
        106 -> toggles.personalization3p
        107 -> toggles.finishingPaymentWebviewFlow
        108 -> toggles.reportReview
        109 -> toggles.trackingNordaLia
        110 -> toggles.freeGift
        111 -> toggles.welcomeTermsAccepted
        112 -> toggles.videoPdp
        113 -> toggles.lorneRelPdp
        114 -> toggles.lorneRelSponsoredLabel
        115 -> toggles.lorneRelSearchSponsoredLabel
        116 -> toggles.storeReview
        117 -> toggles.subHome
        118 -> toggles.lorneRelHome
        119 -> toggles.couponsPage
        120 -> toggles.enableChangePhoneNumber
        121 -> toggles.enableSearchBySeller
        122 -> toggles.productStamp
        124 -> toggles.shippingInformationRequest
        125 -> toggles.enableCustomContentPDP
        126 -> toggles.netsGoFilter
        127 -> toggles.productHighlightStamp
        128 -> toggles.quizEnabled
        129 -> toggles.showProductReviewOnPdp
        130 -> toggles.tordeRelDiscountEnable
        131 -> toggles.webViewAnalyticsScreenViewEnabled
        else -> null
    }
}
