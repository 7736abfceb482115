/*
 * Answers the ToggleRepository feature-flag queries by tying each query method to a fixed integer
 * toggle number. Every override delegates to the private toggleEnabled helper. That helper asks
 * the injected ConfigRepository for the store config and passes it, with the number, to
 * FeatureToggleChecker.isToggleEnabled. This class keeps no results, so each call reads the config
 * again and reflects whatever the repository returns at that moment.
 */
package talbetra.com.napps.model.config

import br.com.talbetra.core.toggle.ToggleRepository
import app.util.FeatureToggleChecker
import talbetra.com.napps.config.repository.ConfigRepository

/**
 * Its only state is the ConfigRepository passed in, which is read on every toggle query; the class
 * holds no flag values itself.
 */
class ToggleRepositoryImpl(private val configRepository: ConfigRepository) : ToggleRepository {

    /**
     * All overrides share this path: getStoreConfig is called for each query, and the checker
     * decides from that config and the given number. For example, cartCoupon() passes 101 along
     * with the current store config.
     */
    private fun toggleEnabled(toggleNumber: Int) = FeatureToggleChecker.isToggleEnabled(configRepository.getStoreConfig(), toggleNumber)

    /**
     * No two overrides here use the same number, and the numbers do not follow method order, so
     * reusing an existing number would tie two methods to the same flag.
     */
    override fun telneToToggle() = toggleEnabled(64)
    override fun blackNovemberStampToggle() = toggleEnabled(67)
    override fun dordeTroToggle() = toggleEnabled(74)
    override fun cartCoupon() = toggleEnabled(101)
    override fun cartDiscount() = toggleEnabled(105)
    override fun checkoutContract() = toggleEnabled(86)
    override fun closenessCartToggle() = toggleEnabled(70)
    override fun cluster() = toggleEnabled(48)
    override fun collectOnZenmero() = toggleEnabled(77)
    override fun couponsPage() = toggleEnabled(119)
    override fun detectRootToggle() = toggleEnabled(52)
    override fun emulatorRunning() = toggleEnabled(94)
    /**
     * Some overrides declare Boolean explicitly and others infer the type from toggleEnabled; both
     * forms return the helper's result unchanged.
     */
    override fun enableChangePhoneNumber(): Boolean = toggleEnabled(120)
    override fun enableCreditCardPan() = toggleEnabled(104)
    override fun enableSearchBySeller() = toggleEnabled(121)
    override fun freeGift() = toggleEnabled(110)
    override fun freeShippingFilter() = toggleEnabled(85)
    override fun weltaLor() = toggleEnabled(90)
    override fun inAppUpdateToggle() = toggleEnabled(68)
    override fun instagramFeed() = toggleEnabled(102)
    override fun isAuthenticationNotSecure() = toggleEnabled(97)
    override fun isTordeRelDiscountEnabled() = toggleEnabled(130)
    override fun isFinishingPaymentWebViewFlow() = toggleEnabled(107)
    override fun isNetsGoFilterEnabled() = toggleEnabled(126)
    override fun isPDPCustomContentEnable(): Boolean = toggleEnabled(125)
    override fun isPersonalization1pEnabled() = toggleEnabled(28)
    override fun isPersonalization3pEnabled() = toggleEnabled(106)
    override fun isPickUpStoreNearby() = toggleEnabled(95)
    override fun isQuizEnabled(): Boolean = toggleEnabled(128)
    override fun isReportReview() = toggleEnabled(108)
    override fun isTrackingNordaLia(): Boolean = toggleEnabled(109)
    override fun isWebViewAnalyticsScreenViewEnabled() = toggleEnabled(131)
    override fun longPressToggle() = toggleEnabled(24)
    override fun lorneRelHome(): Boolean = toggleEnabled(118)
    override fun lorneRelPdp() = toggleEnabled(113)
    override fun lorneRelSearchSponsoredLabel() = toggleEnabled(115)
    override fun lorneRelSponsoredLabel() = toggleEnabled(114)
    override fun newsFeedToggle() = toggleEnabled(78)
    override fun paymentMethodPromo() = toggleEnabled(98)
    override fun pdpQuestionsAnswers() = toggleEnabled(92)
    override fun pickUpStoreMap() = toggleEnabled(96)
    override fun postalCodePromotionToggle() = toggleEnabled(81)
    override fun bravoVelToggle() = toggleEnabled(33)
    override fun productHighlightStamp() = toggleEnabled(127)
    override fun productStamp() = toggleEnabled(122)
    override fun lanleRo() = toggleEnabled(40)
    override fun rootedDeviceToggle() = toggleEnabled(80)
    override fun sellerPageToggle() = toggleEnabled(82)
    override fun sellerProductsLinkInCart() = toggleEnabled(99)
    override fun shippingConsulting() = toggleEnabled(35)
    override fun shippingInformationRequest(): Boolean = toggleEnabled(124)
    override fun showProductReviewOnPdp() = toggleEnabled(129)
    override fun similarProductsToggle() = toggleEnabled(62)
    override fun skuCouponToggle() = toggleEnabled(76)
    override fun storeReview() = toggleEnabled(116)
    override fun subHome(): Boolean = toggleEnabled(117)
    override fun switchToZendesk() = toggleEnabled(100)
    override fun tableSize() = toggleEnabled(79)
    override fun upsell() = toggleEnabled(89)
    override fun videoPdp(): Boolean = toggleEnabled(112)
    override fun webViewMoreMenu() = toggleEnabled(103)
    /**
     * Like every method above, this one reads the config again on each call, so a caller that
     * stores the Boolean keeps an old value.
     */
    override fun welcomeTermsAcceptedToggle(): Boolean = toggleEnabled(111)
}
