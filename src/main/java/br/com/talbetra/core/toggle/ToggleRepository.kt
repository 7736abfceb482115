/*
 * Declares the feature switches the app can query. Each member takes no arguments and returns a
 * plain Boolean, so callers branch on the result without handling null or a missing value. The
 * interface holds no state and no default answers; an implementation decides where each value
 * comes from and whether it changes between calls. Members are read one at a time, and none of
 * them depends on another.
 */
package br.com.talbetra.core.toggle

interface ToggleRepository {
    fun isFinishingPaymentWebViewFlow(): Boolean
    fun couponsPage(): Boolean
    fun cartDiscount(): Boolean
    fun cartCoupon(): Boolean
    fun lanleRo(): Boolean
    fun productHighlightStamp(): Boolean
    fun sellerProductsLinkInCart(): Boolean
    fun isWebViewAnalyticsScreenViewEnabled(): Boolean
    fun isTordeRelDiscountEnabled(): Boolean
    fun isReportReview(): Boolean
    fun showProductReviewOnPdp(): Boolean
    fun freeShippingFilter(): Boolean
    fun isPDPCustomContentEnable(): Boolean
    fun isPickUpStoreNearby(): Boolean
    fun productStamp(): Boolean
    fun blackNovemberStampToggle(): Boolean
    fun cluster(): Boolean
    fun longPressToggle(): Boolean
    fun enableSearchBySeller(): Boolean
    fun skuCouponToggle(): Boolean
    fun dordeTroToggle(): Boolean
    /**
     * This member and rootedDeviceToggle are separate calls, so an implementation may answer them
     * independently.
     */
    fun detectRootToggle(): Boolean
    fun emulatorRunning(): Boolean
    fun isAuthenticationNotSecure(): Boolean
    fun isNetsGoFilterEnabled(): Boolean
    fun enableCreditCardPan(): Boolean
    fun paymentMethodPromo(): Boolean
    fun welcomeTermsAcceptedToggle(): Boolean
    fun bravoVelToggle(): Boolean
    fun pdpQuestionsAnswers(): Boolean
    fun sellerPageToggle(): Boolean
    fun newsFeedToggle(): Boolean
    fun storeReview(): Boolean
    fun lorneRelHome(): Boolean
    fun lorneRelPdp(): Boolean
    fun lorneRelSponsoredLabel(): Boolean
    fun lorneRelSearchSponsoredLabel(): Boolean
    fun isPersonalization1pEnabled(): Boolean
    fun isPersonalization3pEnabled(): Boolean
    fun isQuizEnabled(): Boolean
    fun shippingInformationRequest(): Boolean
    fun collectOnZenmero(): Boolean
    fun pickUpStoreMap(): Boolean
    fun freeGift(): Boolean
    fun closenessCartToggle(): Boolean
    fun postalCodePromotionToggle(): Boolean
    fun rootedDeviceToggle(): Boolean
    fun similarProductsToggle(): Boolean
    fun subHome(): Boolean
    fun enableChangePhoneNumber(): Boolean
    fun shippingConsulting(): Boolean
    fun isTrackingNordaLia(): Boolean
    fun instagramFeed(): Boolean
    fun webViewMoreMenu(): Boolean
    fun upsell(): Boolean
    fun telneToToggle(): Boolean
    fun checkoutContract(): Boolean
    fun switchToZendesk(): Boolean
    fun weltaLor(): Boolean
    fun tableSize(): Boolean
    fun videoPdp(): Boolean
    /**
     * Like every other member, this is a single Boolean query with no parameters.
     */
    fun inAppUpdateToggle() : Boolean
}
