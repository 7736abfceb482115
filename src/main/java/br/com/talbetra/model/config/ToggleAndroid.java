/*
 * Holds the Android feature-toggle configuration as one FeatureToggle reference per feature,
 * shaped for Gson so that each JSON key maps onto the field of the same name under default field
 * naming. One field is renamed through @SerializedName. Values flow in either by Gson writing the
 * fields directly or by callers using the setters, and flow out through the getters, which hand
 * back the stored reference unchanged. There is no derived or cross-field state, but a few
 * accessor pairs share one field. Only exactTarget starts non-null; every other toggle stays null
 * until it is filled.
 */
package br.com.talbetra.model.config;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Implements Serializable, so Java serialization writes every non-static, non-transient field
 * below; any non-null FeatureToggle held here must itself be serializable, or writing the object
 * throws NotSerializableException. Gson reads and writes fields directly by reflection, not
 * through the getters and setters, so renaming a field changes its JSON key even when the accessor
 * names stay the same. Instances are plain mutable holders with no synchronization.
 */
public class ToggleAndroid implements Serializable {

    /**
     * Each toggle field defaults to null when no initializer is given. A JSON document that omits
     * a key, or spells it with different letter case, leaves that field null, and Gson ignores
     * JSON keys that match no field.
     */
    private FeatureToggle aboutApp;
    private FeatureToggle activeAndroidMigration;
    private FeatureToggle affinion;
    private FeatureToggle appleLogin;
    private FeatureToggle appsflyer;
    /**
     * The odd name is used verbatim as the JSON key "telneTo" under default Gson naming; changing
     * the field's spelling would stop the matching key from being read.
     */
    private FeatureToggle telneTo;
    private FeatureToggle authenticateNotSecure;
    private FeatureToggle beautyHome;
    private FeatureToggle blackNovemberStamp;
    private FeatureToggle bogo;
    private FeatureToggle buyBox;
    /**
     * The JSON key is the exact field name, including the capitalised segment in the middle,
     * because Gson matching is case-sensitive.
     */
    private FeatureToggle buyBoxIsForTalbetraSeller;
    private FeatureToggle buyBoxChronometer;
    private FeatureToggle buyButtonAnimation;
    private FeatureToggle buyBoxPromotions;
    /**
     * As with the other fields, the JSON key is this exact spelling, "tordeRelDiscountEnable", and
     * the getter and setter use the same spelling.
     */
    private FeatureToggle tordeRelDiscountEnable;
    private FeatureToggle dordeTro;
    private FeatureToggle cancelCredit;
    private FeatureToggle cancelVoucher;
    private FeatureToggle cancelRefund;
    private FeatureToggle cartCoupon;
    /**
     * The JSON key is "cartPaymentDiscount", taken from this field name, while the getter that
     * reads it is named getCartDiscount, so the key and the accessor do not share a name.
     */
    private FeatureToggle cartPaymentDiscount;
    private FeatureToggle chaordicEvents;
    private FeatureToggle checkoutContract;
    private FeatureToggle clearSaleFingerPrint;
    private FeatureToggle closenessCart;
    private FeatureToggle cluster;
    private FeatureToggle collectOnZenmero;
    private FeatureToggle couponsPage;
    private FeatureToggle creditCardCrypto;
    private FeatureToggle telvoVio;
    private FeatureToggle detectRoot;
    private FeatureToggle deviceRooted;
    private FeatureToggle lorsaRex;
    private FeatureToggle emulatorRunning;
    private FeatureToggle enableChangePhoneNumber;
    /**
     * The trailing capitals are part of the JSON key "enableCreditCardPAN"; the accessors spell it
     * getEnableCreditCardPan and setEnableCreditCardPan, which does not affect parsing because
     * Gson uses field names.
     */
    private FeatureToggle enableCreditCardPAN;
    private FeatureToggle enableCustomContentPDP;
    private FeatureToggle enableSearchBySeller;
    /**
     * The only field with a default value, built from true and two empty raw ArrayLists. Gson
     * instantiates this class through its implicit no-arg constructor, so the initializer runs
     * before any JSON is applied; a payload without "exactTarget" therefore leaves this default in
     * place rather than null. Java deserialization instead restores whatever value was written,
     * without re-running the initializer.
     */
    private FeatureToggle exactTarget = new FeatureToggle(true, new ArrayList(), new ArrayList());
    private FeatureToggle exchangeItem;
    private FeatureToggle exchangeVoucher;
    private FeatureToggle fingerPrint;
    private FeatureToggle finishingPaymentWebviewFlow;
    private FeatureToggle freeGift;
    private FeatureToggle freeShippingFilter;
    private FeatureToggle weltaLor;
    private FeatureToggle googleLogin;
    private FeatureToggle guarantee;
    private FeatureToggle inAppUpdate;
    private FeatureToggle instagramFeed;
    private FeatureToggle longPress;
    private FeatureToggle lorneRelHome;
    private FeatureToggle lorneRelPdp;
    private FeatureToggle lorneRelSearchSponsoredLabel;
    private FeatureToggle lorneRelSponsoredLabel;
    private FeatureToggle multiplus;
    private FeatureToggle myExchanges;
    private FeatureToggle myOrdersChangePayment;
    private FeatureToggle ncard;
    /**
     * Note the capital C: the JSON key is "nCardPreApproved", unlike its neighbours ncard,
     * ncardFirstPurchase and ncardOpenSea, which use a lower-case c. A payload sending
     * "ncardPreApproved" would not fill this field.
     */
    private FeatureToggle nCardPreApproved;
    private FeatureToggle ncardFirstPurchase;
    private FeatureToggle ncardOpenSea;
    private FeatureToggle netsGoFilter;
    private FeatureToggle newsFeed;
    private FeatureToggle nps;
    private FeatureToggle notificationCenter;
    private FeatureToggle nsDelivery;
    private FeatureToggle nsaf;
    private FeatureToggle paymentMethodPromo;
    private FeatureToggle paymentTwoCards;
    private FeatureToggle pdpQuestionsAnswers;
    private FeatureToggle pdpReviews;
    private FeatureToggle pdpStamps;
    private FeatureToggle personalization;
    private FeatureToggle personalization3p;
    private FeatureToggle pickUpStoreMap;
    private FeatureToggle pickUpStoreNearby;
    private FeatureToggle postalCodePromotion;
    private FeatureToggle bravoVel;
    private FeatureToggle previewInstallments;
    private FeatureToggle productHighlightStamp;
    private FeatureToggle productStamp;
    private FeatureToggle promotionListURL;
    private FeatureToggle promotionStamps;
    /**
     * Written by two setters, setPromotions and setPromotionsMenu, which are interchangeable; both
     * replace this same reference.
     */
    private FeatureToggle promotionsMenu;
    private FeatureToggle regulationsFeed;
    /**
     * Shared by two accessor pairs: getPurchaseVoucher and getVoucher both read it, and
     * setPurchaseVoucher and setVoucher both write it, so a change through either name is seen
     * through the other.
     */
    private FeatureToggle purchaseVoucher;
    private FeatureToggle vouchersList;

    /**
     * The annotation makes Gson read and write this field under the JSON key
     * "notificationConfiguration"; a key named "pushSettings" in the payload is ignored. The
     * Java-side name and the accessors getPushSettings and setPushSettings are unaffected.
     */
    @SerializedName("notificationConfiguration")
    private FeatureToggle pushSettings;
    private FeatureToggle quizEnabled;
    private FeatureToggle rateApp;
    private FeatureToggle recommendationsCart;
    private FeatureToggle recommendationsHome;
    private FeatureToggle recommendationsPdp;
    private FeatureToggle recommendationsSearch;
    private FeatureToggle reportReview;
    private FeatureToggle requiredBogo;
    private FeatureToggle salesforceEvents;
    private FeatureToggle savedCard;
    private FeatureToggle searchByImage;
    private FeatureToggle searchSuggestion;
    private FeatureToggle sellerPage;
    private FeatureToggle sellerProductsLinkInCart;
    private FeatureToggle shippingConsulting;
    private FeatureToggle shippingInformationRequest;
    private FeatureToggle showProductReviewOnPdp;
    private FeatureToggle showSimilarProducts;
    private FeatureToggle sizeChart;
    private FeatureToggle skuCoupon;
    private FeatureToggle smartLock;
    private FeatureToggle socialLogin;
    private FeatureToggle stockInfo;
    private FeatureToggle storeReview;
    private FeatureToggle subHome;
    private FeatureToggle switchToZendesk;
    private FeatureToggle trackingOrder;
    private FeatureToggle trackingNordaLia;
    private FeatureToggle updateSalesForceSoftLoginEnabled;
    private FeatureToggle upsell;
    private FeatureToggle videoPdp;
    private FeatureToggle virtualDressingRoom;
    private FeatureToggle virtualTableSizeRoom;
    private FeatureToggle webViewAnalyticsScreenViewEnabled;
    private FeatureToggle webViewMoreMenu;
    private FeatureToggle welcomeTermsAccepted;
    private FeatureToggle wishListListing;

    /**
     * Each getter returns the field's current reference, not a copy, and may return null when the
     * toggle was never set, so callers must check for null before reading from the result. No
     * getter computes or falls back to a default, except that exactTarget starts non-null.
     */
    public FeatureToggle getAboutApp() {
        return aboutApp;
    }

    public FeatureToggle getActiveAndroidMigration() {
        return activeAndroidMigration;
    }

    public FeatureToggle getAffinion() {
        return affinion;
    }

    public FeatureToggle getAppleLogin() {
        return appleLogin;
    }

    public FeatureToggle getAppsflyer() {
        return appsflyer;
    }

    /**
     * Returns the telneTo field as stored; the name is kept exactly as the field and JSON key
     * spell it.
     */
    public FeatureToggle getTelneTo() {
        return telneTo;
    }

    public FeatureToggle getAuthenticateNotSecure() {
        return authenticateNotSecure;
    }

    public FeatureToggle getBeautyHome() {
        return beautyHome;
    }

    public FeatureToggle getBlackNovemberStamp() {
        return blackNovemberStamp;
    }

    public FeatureToggle getBogo() {
        return bogo;
    }

    public FeatureToggle getBuyBox() {
        return buyBox;
    }

    public FeatureToggle getBuyBoxChronometer() {
        return buyBoxChronometer;
    }

    /**
     * Reads buyBoxIsForTalbetraSeller; the getter order here differs from the field order, but
     * each getter still reads only the field it is named after.
     */
    public FeatureToggle getBuyBoxIsForTalbetraSeller() {
        return buyBoxIsForTalbetraSeller;
    }

    public FeatureToggle getBuyBoxPromotions() {
        return buyBoxPromotions;
    }

    public FeatureToggle getBuyButtonAnimation() {
        return buyButtonAnimation;
    }

    /**
     * Reads tordeRelDiscountEnable, which is null unless the payload carried that exact key or the
     * setter was called.
     */
    public FeatureToggle getTordeRelDiscountEnable() {
        return tordeRelDiscountEnable;
    }

    public FeatureToggle getDordeTro() {
        return dordeTro;
    }

    public FeatureToggle getCancelCredit() {
        return cancelCredit;
    }

    public FeatureToggle getCancelRefund() {
        return cancelRefund;
    }

    public FeatureToggle getCancelVoucher() {
        return cancelVoucher;
    }

    public FeatureToggle getCartCoupon() {
        return cartCoupon;
    }

    /**
     * Returns cartPaymentDiscount, the value stored under the JSON key "cartPaymentDiscount"; the
     * shorter getter name is the only accessor that reads it.
     */
    public FeatureToggle getCartDiscount() {
        return cartPaymentDiscount;
    }

    public FeatureToggle getChaordicEvents() {
        return chaordicEvents;
    }

    public FeatureToggle getCheckoutContract() {
        return checkoutContract;
    }

    public FeatureToggle getClearSaleFingerPrint() {
        return clearSaleFingerPrint;
    }

    public FeatureToggle getClosenessCart() {
        return closenessCart;
    }

    public FeatureToggle getCluster() {
        return cluster;
    }

    public FeatureToggle getCollectOnZenmero() {
        return collectOnZenmero;
    }

    public FeatureToggle getCouponsPage() {
        return couponsPage;
    }

    public FeatureToggle getCreditCardCrypto() {
        return creditCardCrypto;
    }

    /**
     * Returns telvoVio unchanged; the name follows the field and its JSON key exactly.
     */
    public FeatureToggle getTelvoVio() {
        return telvoVio;
    }

    public FeatureToggle getDetectRoot() {
        return detectRoot;
    }

    public FeatureToggle getDeviceRooted() {
        return deviceRooted;
    }

    public FeatureToggle getLorsaRex() {
        return lorsaRex;
    }

    public FeatureToggle getEmulatorRunning() {
        return emulatorRunning;
    }

    public FeatureToggle getEnableChangePhoneNumber() {
        return enableChangePhoneNumber;
    }

    /**
     * Returns the field spelled enableCreditCardPAN; the accessor's different capitalisation has
     * no effect on which JSON key fills it.
     */
    public FeatureToggle getEnableCreditCardPan() {
        return enableCreditCardPAN;
    }

    public FeatureToggle getEnableCustomContentPDP() {
        return enableCustomContentPDP;
    }

    public FeatureToggle getEnableSearchBySeller() {
        return enableSearchBySeller;
    }

    /**
     * Non-null by default thanks to the field initializer. It becomes null only if setExactTarget
     * is called with null, or if a deserialized source put null there.
     */
    public FeatureToggle getExactTarget() {
        return exactTarget;
    }

    public FeatureToggle getExchangeItem() {
        return exchangeItem;
    }

    public FeatureToggle getExchangeVoucher() {
        return exchangeVoucher;
    }

    public FeatureToggle getFingerPrint() {
        return fingerPrint;
    }

    public FeatureToggle getFinishingPaymentWebviewFlow() {
        return finishingPaymentWebviewFlow;
    }

    public FeatureToggle getFreeGift() {
        return freeGift;
    }

    public FeatureToggle getFreeShippingFilter() {
        return freeShippingFilter;
    }

    public FeatureToggle getWeltaLor() {
        return weltaLor;
    }

    public FeatureToggle getGoogleLogin() {
        return googleLogin;
    }

    public FeatureToggle getGuarantee() {
        return guarantee;
    }

    public FeatureToggle getInAppUpdate() {
        return inAppUpdate;
    }

    public FeatureToggle getInstagramFeed() {
        return instagramFeed;
    }

    public FeatureToggle getLongPress() {
        return longPress;
    }

    public FeatureToggle getLorneRelHome() {
        return lorneRelHome;
    }

    public FeatureToggle getLorneRelPdp() {
        return lorneRelPdp;
    }

    public FeatureToggle getLorneRelSearchSponsoredLabel() {
        return lorneRelSearchSponsoredLabel;
    }

    public FeatureToggle getLorneRelSponsoredLabel() {
        return lorneRelSponsoredLabel;
    }

    public FeatureToggle getMultiplus() {
        return multiplus;
    }

    public FeatureToggle getMyExchanges() {
        return myExchanges;
    }

    public FeatureToggle getMyOrdersChangePayment() {
        return myOrdersChangePayment;
    }

    /**
     * The ncard family of getters each reads its own field; getNcard does not combine or fall back
     * to ncardFirstPurchase, ncardOpenSea or nCardPreApproved.
     */
    public FeatureToggle getNcard() {
        return ncard;
    }

    public FeatureToggle getNcardFirstPurchase() {
        return ncardFirstPurchase;
    }

    public FeatureToggle getNcardOpenSea() {
        return ncardOpenSea;
    }

    public FeatureToggle getNetsGoFilter() {
        return netsGoFilter;
    }

    public FeatureToggle getNewsFeed() {
        return newsFeed;
    }

    public FeatureToggle getNotificationCenter() {
        return notificationCenter;
    }

    public FeatureToggle getNps() {
        return nps;
    }

    public FeatureToggle getNsDelivery() {
        return nsDelivery;
    }

    /**
     * Returns nsaf as stored; the short name is also its JSON key.
     */
    public FeatureToggle getNsaf() {
        return nsaf;
    }

    public FeatureToggle getPaymentMethodPromo() {
        return paymentMethodPromo;
    }

    public FeatureToggle getPaymentTwoCards() {
        return paymentTwoCards;
    }

    public FeatureToggle getPdpQuestionsAnswers() {
        return pdpQuestionsAnswers;
    }

    public FeatureToggle getPdpReviews() {
        return pdpReviews;
    }

    public FeatureToggle getPdpStamps() {
        return pdpStamps;
    }

    public FeatureToggle getPersonalization() {
        return personalization;
    }

    public FeatureToggle getPersonalization3p() {
        return personalization3p;
    }

    public FeatureToggle getPickUpStoreMap() {
        return pickUpStoreMap;
    }

    public FeatureToggle getPickUpStoreNearby() {
        return pickUpStoreNearby;
    }

    public FeatureToggle getPostalCodePromotion() {
        return postalCodePromotion;
    }

    /**
     * Returns bravoVel as stored, keyed in JSON by that exact name.
     */
    public FeatureToggle getBravoVel() {
        return bravoVel;
    }

    public FeatureToggle getPreviewInstallments() {
        return previewInstallments;
    }

    public FeatureToggle getProductHighlightStamp() {
        return productHighlightStamp;
    }

    public FeatureToggle getProductStamp() {
        return productStamp;
    }

    public FeatureToggle getPromotionListURL() {
        return promotionListURL;
    }

    public FeatureToggle getPromotionStamps() {
        return promotionStamps;
    }

    public FeatureToggle getPromotionsMenu() {
        return promotionsMenu;
    }

    /**
     * Reads the same field as getVoucher, so the two always return the same reference.
     */
    public FeatureToggle getPurchaseVoucher() {
        return purchaseVoucher;
    }

    /**
     * Returns the field filled from the JSON key "notificationConfiguration"; there is no separate
     * pushSettings key.
     */
    public FeatureToggle getPushSettings() {
        return pushSettings;
    }

    public FeatureToggle getQuizEnabled() {
        return quizEnabled;
    }

    public FeatureToggle getRateApp() {
        return rateApp;
    }

    public FeatureToggle getRecommendationsCart() {
        return recommendationsCart;
    }

    public FeatureToggle getRecommendationsHome() {
        return recommendationsHome;
    }

    public FeatureToggle getRecommendationsPdp() {
        return recommendationsPdp;
    }

    public FeatureToggle getRecommendationsSearch() {
        return recommendationsSearch;
    }

    public FeatureToggle getRegulationsFeed() {
        return regulationsFeed;
    }

    public FeatureToggle getReportReview() {
        return reportReview;
    }

    public FeatureToggle getRequiredBogo() {
        return requiredBogo;
    }

    public FeatureToggle getSalesforceEvents() {
        return salesforceEvents;
    }

    public FeatureToggle getSavedCard() {
        return savedCard;
    }

    public FeatureToggle getSearchByImage() {
        return searchByImage;
    }

    public FeatureToggle getSearchSuggestion() {
        return searchSuggestion;
    }

    public FeatureToggle getSellerPage() {
        return sellerPage;
    }

    public FeatureToggle getSellerProductsLinkInCart() {
        return sellerProductsLinkInCart;
    }

    public FeatureToggle getShippingConsulting() {
        return shippingConsulting;
    }

    public FeatureToggle getShippingInformationRequest() {
        return shippingInformationRequest;
    }

    public FeatureToggle getShowProductReviewOnPdp() {
        return showProductReviewOnPdp;
    }

    public FeatureToggle getShowSimilarProducts() {
        return showSimilarProducts;
    }

    public FeatureToggle getSizeChart() {
        return sizeChart;
    }

    public FeatureToggle getSkuCoupon() {
        return skuCoupon;
    }

    public FeatureToggle getSmartLock() {
        return smartLock;
    }

    public FeatureToggle getSocialLogin() {
        return socialLogin;
    }

    public FeatureToggle getStockInfo() {
        return stockInfo;
    }

    public FeatureToggle getStoreReview() {
        return storeReview;
    }

    public FeatureToggle getSubHome() {
        return subHome;
    }

    public FeatureToggle getSwitchToZendesk() {
        return switchToZendesk;
    }

    public FeatureToggle getTrackingOrder() {
        return trackingOrder;
    }

    /**
     * Returns trackingNordaLia as stored, under that exact JSON key.
     */
    public FeatureToggle getTrackingNordaLia() {
        return trackingNordaLia;
    }

    public FeatureToggle getUpdateSalesForceSoftLoginEnabled() {
        return updateSalesForceSoftLoginEnabled;
    }

    public FeatureToggle getUpsell() {
        return upsell;
    }

    public FeatureToggle getVideoPdp() {
        return videoPdp;
    }

    public FeatureToggle getVirtualDressingRoom() {
        return virtualDressingRoom;
    }

    public FeatureToggle getVirtualTableSizeRoom() {
        return virtualTableSizeRoom;
    }

    /**
     * Alias of getPurchaseVoucher: it reads purchaseVoucher through this, so both getters return
     * the same reference and cannot disagree.
     */
    public FeatureToggle getVoucher() {
        return this.purchaseVoucher;
    }

    public FeatureToggle getVouchersList() {
        return vouchersList;
    }

    public FeatureToggle getWebViewAnalyticsScreenViewEnabled() {
        return webViewAnalyticsScreenViewEnabled;
    }

    public FeatureToggle getWebViewMoreMenu() {
        return webViewMoreMenu;
    }

    public FeatureToggle getWelcomeTermsAccepted() {
        return welcomeTermsAccepted;
    }

    public FeatureToggle getWishListListing() {
        return wishListListing;
    }

    /**
     * The lower-case n after get mirrors the field name nCardPreApproved. Gson ignores this method
     * name and reads the field directly, so the JSON key stays "nCardPreApproved".
     */
    public FeatureToggle getnCardPreApproved() {
        return nCardPreApproved;
    }

    /**
     * Each setter replaces the stored reference with the argument as given, with no validation and
     * no copy; passing null clears the toggle. The setters are unsynchronized, so when one thread
     * writes and another reads the same instance, visibility is guaranteed only if the caller
     * publishes the instance safely or synchronizes.
     */
    public void setAboutApp(FeatureToggle aboutApp) {
        this.aboutApp = aboutApp;
    }

    public void setActiveAndroidMigration(FeatureToggle activeAndroidMigration) {
        this.activeAndroidMigration = activeAndroidMigration;
    }

    public void setAffinion(FeatureToggle affinion) {
        this.affinion = affinion;
    }

    public void setAppleLogin(FeatureToggle appleLogin) {
        this.appleLogin = appleLogin;
    }

    public void setAppsflyer(FeatureToggle appsflyer) {
        this.appsflyer = appsflyer;
    }

    /**
     * Writes telneTo; the setter spelling matches the getter and the field.
     */
    public void setTelneTo(FeatureToggle telneTo) {
        this.telneTo = telneTo;
    }

    public void setAuthenticateNotSecure(FeatureToggle authenticateNotSecure) {
        this.authenticateNotSecure = authenticateNotSecure;
    }

    public void setBeautyHome(FeatureToggle beautyHome) {
        this.beautyHome = beautyHome;
    }

    public void setBlackNovemberStamp(FeatureToggle blackNovemberStamp) {
        this.blackNovemberStamp = blackNovemberStamp;
    }

    public void setBogo(FeatureToggle bogo) {
        this.bogo = bogo;
    }

    public void setBuyBox(FeatureToggle buyBox) {
        this.buyBox = buyBox;
    }

    public void setBuyBoxChronometer(FeatureToggle buyBoxChronometer) {
        this.buyBoxChronometer = buyBoxChronometer;
    }

    public void setBuyBoxIsForTalbetraSeller(FeatureToggle buyBoxIsForTalbetraSeller) {
        this.buyBoxIsForTalbetraSeller = buyBoxIsForTalbetraSeller;
    }

    public void setBuyBoxPromotions(FeatureToggle buyBoxPromotions) {
        this.buyBoxPromotions = buyBoxPromotions;
    }

    public void setBuyButtonAnimation(FeatureToggle buyButtonAnimation) {
        this.buyButtonAnimation = buyButtonAnimation;
    }

    public void setTordeRelDiscountEnable(FeatureToggle tordeRelDiscountEnable) {
        this.tordeRelDiscountEnable = tordeRelDiscountEnable;
    }

    public void setDordeTro(FeatureToggle dordeTro) {
        this.dordeTro = dordeTro;
    }

    public void setCancelCredit(FeatureToggle cancelCredit) {
        this.cancelCredit = cancelCredit;
    }

    public void setCancelRefund(FeatureToggle cancelRefund) {
        this.cancelRefund = cancelRefund;
    }

    public void setCancelVoucher(FeatureToggle cancelVoucher) {
        this.cancelVoucher = cancelVoucher;
    }

    public void setCartCoupon(FeatureToggle cartCoupon) {
        this.cartCoupon = cartCoupon;
    }

    public void setChaordicEvents(FeatureToggle chaordicEvents) {
        this.chaordicEvents = chaordicEvents;
    }

    public void setCheckoutContract(FeatureToggle checkoutContract) {
        this.checkoutContract = checkoutContract;
    }

    public void setClearSaleFingerPrint(FeatureToggle clearSaleFingerPrint) {
        this.clearSaleFingerPrint = clearSaleFingerPrint;
    }

    /**
     * Despite the parameter name productRecommendationV2, this setter writes only closenessCart;
     * no field with that parameter's name exists here.
     */
    public void setClosenessCart(FeatureToggle productRecommendationV2) {
        this.closenessCart = productRecommendationV2;
    }

    public void setCluster(FeatureToggle cluster) {
        this.cluster = cluster;
    }

    public void setCollectOnZenmero(FeatureToggle collectOnZenmero) {
        this.collectOnZenmero = collectOnZenmero;
    }

    public void setCouponsPage(FeatureToggle couponsPage) {
        this.couponsPage = couponsPage;
    }

    public void setCreditCardCrypto(FeatureToggle creditCardCrypto) {
        this.creditCardCrypto = creditCardCrypto;
    }

    /**
     * Writes telvoVio, the field read back by getTelvoVio.
     */
    public void setTelvoVio(FeatureToggle telvoVio) {
        this.telvoVio = telvoVio;
    }

    public void setDetectRoot(FeatureToggle detectRoot) {
        this.detectRoot = detectRoot;
    }

    public void setDeviceRooted(FeatureToggle deviceRooted) {
        this.deviceRooted = deviceRooted;
    }

    /**
     * Writes lorsaRex. This is the only setter for that field; setSwitchToZendesk, whose parameter
     * reuses this name, writes a different field.
     */
    public void setLorsaRex(FeatureToggle lorsaRex) {
        this.lorsaRex = lorsaRex;
    }

    public void setEmulatorRunning(FeatureToggle emulatorRunning) {
        this.emulatorRunning = emulatorRunning;
    }

    public void setEnableChangePhoneNumber(FeatureToggle enableChangePhoneNumber) {
        this.enableChangePhoneNumber = enableChangePhoneNumber;
    }

    /**
     * Writes enableCreditCardPAN; only the accessor name uses the lower-case Pan spelling.
     */
    public void setEnableCreditCardPan(FeatureToggle enableCreditCardPAN) {
        this.enableCreditCardPAN = enableCreditCardPAN;
    }

    public void setEnableCustomContentPDP(FeatureToggle enableCustomContentPDP) {
        this.enableCustomContentPDP = enableCustomContentPDP;
    }

    public void setEnableSearchBySeller(FeatureToggle enableSearchBySeller) {
        this.enableSearchBySeller = enableSearchBySeller;
    }

    /**
     * Replaces the default instance set by the field initializer. Passing null drops that default,
     * after which getExactTarget returns null like any unset toggle.
     */
    public void setExactTarget(FeatureToggle exactTarget) {
        this.exactTarget = exactTarget;
    }

    public void setExchangeItem(FeatureToggle exchangeItem) {
        this.exchangeItem = exchangeItem;
    }

    public void setExchangeVoucher(FeatureToggle exchangeVoucher) {
        this.exchangeVoucher = exchangeVoucher;
    }

    public void setFingerPrint(FeatureToggle fingerPrint) {
        this.fingerPrint = fingerPrint;
    }

    public void setFinishingPaymentWebviewFlow(FeatureToggle finishingPaymentWebviewFlow) {
        this.finishingPaymentWebviewFlow = finishingPaymentWebviewFlow;
    }

    public void setFreeGift(FeatureToggle freeGift) {
        this.freeGift = freeGift;
    }

    public void setFreeShippingFilter(FeatureToggle freeShippingFilter) {
        this.freeShippingFilter = freeShippingFilter;
    }

    /**
     * Writes weltaLor, which getWeltaLor then returns.
     */
    public void setWeltaLor(FeatureToggle weltaLor) {
        this.weltaLor = weltaLor;
    }

    public void setGoogleLogin(FeatureToggle googleLogin) {
        this.googleLogin = googleLogin;
    }

    public void setGuarantee(FeatureToggle guarantee) {
        this.guarantee = guarantee;
    }

    public void setInAppUpdate(FeatureToggle inAppUpdate) {
        this.inAppUpdate = inAppUpdate;
    }

    public void setInstagramFeed(FeatureToggle instagramFeed) {
        this.instagramFeed = instagramFeed;
    }

    public void setLongPress(FeatureToggle longPress) {
        this.longPress = longPress;
    }

    public void setLorneRelHome(FeatureToggle lorneRelHome) {
        this.lorneRelHome = lorneRelHome;
    }

    public void setLorneRelPdp(FeatureToggle lorneRelPdp) {
        this.lorneRelPdp = lorneRelPdp;
    }

    public void setLorneRelSearchSponsoredLabel(FeatureToggle lorneRelSearchSponsoredLabel) {
        this.lorneRelSearchSponsoredLabel = lorneRelSearchSponsoredLabel;
    }

    public void setLorneRelSponsoredLabel(FeatureToggle lorneRelSponsoredLabel) {
        this.lorneRelSponsoredLabel = lorneRelSponsoredLabel;
    }

    public void setMultiplus(FeatureToggle multiplus) {
        this.multiplus = multiplus;
    }

    public void setMyExchanges(FeatureToggle myExchanges) {
        this.myExchanges = myExchanges;
    }

    public void setMyOrdersChangePayment(FeatureToggle myOrdersChangePayment) {
        this.myOrdersChangePayment = myOrdersChangePayment;
    }

    /**
     * Writes only ncard; the related ncard fields are each set through their own setter.
     */
    public void setNcard(FeatureToggle ncard) {
        this.ncard = ncard;
    }

    public void setNcardFirstPurchase(FeatureToggle ncardFirstPurchase) {
        this.ncardFirstPurchase = ncardFirstPurchase;
    }

    public void setNcardOpenSea(FeatureToggle ncardOpenSea) {
        this.ncardOpenSea = ncardOpenSea;
    }

    public void setNetsGoFilter(FeatureToggle netsGoFilter) {
        this.netsGoFilter = netsGoFilter;
    }

    public void setNewsFeed(FeatureToggle newsFeed) {
        this.newsFeed = newsFeed;
    }

    public void setNotificationCenter(FeatureToggle notificationCenter) {
        this.notificationCenter = notificationCenter;
    }

    public void setNps(FeatureToggle nps) {
        this.nps = nps;
    }

    public void setNsDelivery(FeatureToggle nsDelivery) {
        this.nsDelivery = nsDelivery;
    }

    public void setNsaf(FeatureToggle nsaf) {
        this.nsaf = nsaf;
    }

    public void setPaymentMethodPromo(FeatureToggle paymentMethodPromo) {
        this.paymentMethodPromo = paymentMethodPromo;
    }

    public void setPaymentTwoCards(FeatureToggle paymentTwoCards) {
        this.paymentTwoCards = paymentTwoCards;
    }

    public void setPdpQuestionsAnswers(FeatureToggle pdpQuestionsAnswers) {
        this.pdpQuestionsAnswers = pdpQuestionsAnswers;
    }

    public void setPdpReviews(FeatureToggle pdpReviews) {
        this.pdpReviews = pdpReviews;
    }

    public void setPdpStamps(FeatureToggle pdpStamps) {
        this.pdpStamps = pdpStamps;
    }

    public void setPersonalization(FeatureToggle personalization) {
        this.personalization = personalization;
    }

    public void setPersonalization3p(FeatureToggle personalization3p) {
        this.personalization3p = personalization3p;
    }

    public void setPickUpStoreMap(FeatureToggle pickUpStoreMap) {
        this.pickUpStoreMap = pickUpStoreMap;
    }

    public void setPickUpStoreNearby(FeatureToggle pickUpStoreNearby) {
        this.pickUpStoreNearby = pickUpStoreNearby;
    }

    public void setPostalCodePromotion(FeatureToggle postalCodePromotion) {
        this.postalCodePromotion = postalCodePromotion;
    }

    public void setBravoVel(FeatureToggle bravoVel) {
        this.bravoVel = bravoVel;
    }

    public void setPreviewInstallments(FeatureToggle previewInstallments) {
        this.previewInstallments = previewInstallments;
    }

    /**
     * The parameter name highlightProductStamp reverses the field's word order, but the value goes
     * only to productHighlightStamp.
     */
    public void setProductHighlightStamp(FeatureToggle highlightProductStamp) {
        this.productHighlightStamp = highlightProductStamp;
    }

    public void setProductStamp(FeatureToggle productStamp) {
        this.productStamp = productStamp;
    }

    public void setPromotionListURL(FeatureToggle promotionListURL) {
        this.promotionListURL = promotionListURL;
    }

    public void setPromotionStamps(FeatureToggle promotionStamps) {
        this.promotionStamps = promotionStamps;
    }

    /**
     * Interchangeable with setPromotionsMenu: both assign promotionsMenu, so the later call wins.
     * getPromotionsMenu reads the value written by either.
     */
    public void setPromotions(FeatureToggle promotionsMenu) {
        this.promotionsMenu = promotionsMenu;
    }

    /**
     * Writes the same field as setPromotions; neither setter touches promotionStamps or
     * promotionListURL.
     */
    public void setPromotionsMenu(FeatureToggle promotionsMenu) {
        this.promotionsMenu = promotionsMenu;
    }

    /**
     * Writes purchaseVoucher, which is also what getVoucher returns and what setVoucher
     * overwrites.
     */
    public void setPurchaseVoucher(FeatureToggle purchaseVoucher) {
        this.purchaseVoucher = purchaseVoucher;
    }

    /**
     * Sets the field that is serialized under the JSON key "notificationConfiguration", so a value
     * set here is written out under that key, not "pushSettings".
     */
    public void setPushSettings(FeatureToggle pushSettings) {
        this.pushSettings = pushSettings;
    }

    public void setQuizEnabled(FeatureToggle quizEnabled) {
        this.quizEnabled = quizEnabled;
    }

    public void setRateApp(FeatureToggle rateApp) {
        this.rateApp = rateApp;
    }

    public void setRecommendationsCart(FeatureToggle recommendationsCart) {
        this.recommendationsCart = recommendationsCart;
    }

    public void setRecommendationsHome(FeatureToggle recommendationsHome) {
        this.recommendationsHome = recommendationsHome;
    }

    public void setRecommendationsPdp(FeatureToggle recommendationsPdp) {
        this.recommendationsPdp = recommendationsPdp;
    }

    public void setRecommendationsSearch(FeatureToggle recommendationsSearch) {
        this.recommendationsSearch = recommendationsSearch;
    }

    public void setRegulationsFeed(FeatureToggle regulationsFeed) {
        this.regulationsFeed = regulationsFeed;
    }

    public void setReportReview(FeatureToggle reportReview) {
        this.reportReview = reportReview;
    }

    public void setRequiredBogo(FeatureToggle requiredBogo) {
        this.requiredBogo = requiredBogo;
    }

    public void setSalesforceEvents(FeatureToggle salesforceEvents) {
        this.salesforceEvents = salesforceEvents;
    }

    public void setSavedCard(FeatureToggle savedCard) {
        this.savedCard = savedCard;
    }

    public void setSearchByImage(FeatureToggle searchByImage) {
        this.searchByImage = searchByImage;
    }

    public void setSearchSuggestion(FeatureToggle searchSuggestion) {
        this.searchSuggestion = searchSuggestion;
    }

    public void setSellerPage(FeatureToggle sellerPage) {
        this.sellerPage = sellerPage;
    }

    public void setSellerProductsLinkInCart(FeatureToggle sellerProductsLinkInCart) {
        this.sellerProductsLinkInCart = sellerProductsLinkInCart;
    }

    public void setShippingConsulting(FeatureToggle shippingConsulting) {
        this.shippingConsulting = shippingConsulting;
    }

    public void setShippingInformationRequest(FeatureToggle shippingInformationRequest) {
        this.shippingInformationRequest = shippingInformationRequest;
    }

    public void setShowProductReviewOnPdp(FeatureToggle showProductReviewOnPdp) {
        this.showProductReviewOnPdp = showProductReviewOnPdp;
    }

    public void setShowSimilarProducts(FeatureToggle showSimilarProducts) {
        this.showSimilarProducts = showSimilarProducts;
    }

    public void setSizeChart(FeatureToggle sizeChart) {
        this.sizeChart = sizeChart;
    }

    public void setSkuCoupon(FeatureToggle skuCoupon) {
        this.skuCoupon = skuCoupon;
    }

    public void setSmartLock(FeatureToggle smartLock) {
        this.smartLock = smartLock;
    }

    public void setSocialLogin(FeatureToggle socialLogin) {
        this.socialLogin = socialLogin;
    }

    public void setStockInfo(FeatureToggle stockInfo) {
        this.stockInfo = stockInfo;
    }

    public void setStoreReview(FeatureToggle storeReview) {
        this.storeReview = storeReview;
    }

    public void setSubHome(FeatureToggle subHome) {
        this.subHome = subHome;
    }

    /**
     * The parameter is named lorsaRexToZendesk, but this setter writes switchToZendesk and leaves
     * the lorsaRex field unchanged.
     */
    public void setSwitchToZendesk(FeatureToggle lorsaRexToZendesk) {
        this.switchToZendesk = lorsaRexToZendesk;
    }

    public void setTrackingOrder(FeatureToggle trackingOrder) {
        this.trackingOrder = trackingOrder;
    }

    /**
     * Writes trackingNordaLia, keyed in JSON by that exact name.
     */
    public void setTrackingNordaLia(FeatureToggle trackingNordaLia) {
        this.trackingNordaLia = trackingNordaLia;
    }

    /**
     * Writes updateSalesForceSoftLoginEnabled; it has no link to salesforceEvents, which has its
     * own setter.
     */
    public void setUpdateSalesForceSoftLoginEnabled(FeatureToggle updateSalesForceSoftLoginEnabled) {
        this.updateSalesForceSoftLoginEnabled = updateSalesForceSoftLoginEnabled;
    }

    public void setUpsell(FeatureToggle upsell) {
        this.upsell = upsell;
    }

    /**
     * The parameter is spelled videoPDP, but the value is stored in videoPdp, so the JSON key
     * remains "videoPdp".
     */
    public void setVideoPdp(FeatureToggle videoPDP) {
        this.videoPdp = videoPDP;
    }

    public void setVirtualDressingRoom(FeatureToggle virtualDressingRoom) {
        this.virtualDressingRoom = virtualDressingRoom;
    }

    public void setVirtualTableSizeRoom(FeatureToggle virtualTableSizeRoom) {
        this.virtualTableSizeRoom = virtualTableSizeRoom;
    }

    /**
     * Alias of setPurchaseVoucher: both assign purchaseVoucher, so whichever runs last decides
     * what getVoucher and getPurchaseVoucher return.
     */
    public void setVoucher(FeatureToggle purchaseVoucher) {
        this.purchaseVoucher = purchaseVoucher;
    }

    /**
     * Writes vouchersList, a separate field from purchaseVoucher; setting one never changes the
     * other.
     */
    public void setVouchersList(FeatureToggle vouchersList) {
        this.vouchersList = vouchersList;
    }

    public void setWebViewAnalyticsScreenViewEnabled(FeatureToggle webViewAnalyticsScreenViewEnabled) {
        this.webViewAnalyticsScreenViewEnabled = webViewAnalyticsScreenViewEnabled;
    }

    public void setWebViewMoreMenu(FeatureToggle webViewMoreMenu) {
        this.webViewMoreMenu = webViewMoreMenu;
    }

    public void setWelcomeTermsAccepted(FeatureToggle welcomeTermsAccepted) {
        this.welcomeTermsAccepted = welcomeTermsAccepted;
    }

    public void setWishListListing(FeatureToggle wishListListing) {
        this.wishListListing = wishListListing;
    }

    /**
     * Writes the field nCardPreApproved; the accessor keeps the field's lower-case leading n, and
     * the JSON key is unaffected by the method name.
     */
    public void setnCardPreApproved(FeatureToggle nCardPreApproved) {
        this.nCardPreApproved = nCardPreApproved;
    }
}
