/*
 * Holds the Android feature toggles of a configuration, one FeatureToggle per feature, each in its
 * own private field. Gson fills these fields by reflection from JSON keys that match the field
 * names. The one exception is pushSettings, which is read from and written to the key
 * notificationConfiguration. Callers then read each toggle through its getter and can replace it
 * through its setter; no method reads or combines more than one field, so no call order is
 * required. Every field except exactTarget starts null, so a feature whose key is missing from the
 * JSON yields null from its getter.
 */
package talbetra.com.napps.model.config;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Because the class implements Serializable, Java serialization writes every non-null field, and
 * it succeeds only when each stored FeatureToggle object is itself serializable.
 */
public class ToggleAndroid implements Serializable {
    /**
     * Each unannotated field is keyed in JSON by its exact Java name. Renaming a field changes the
     * key Gson looks for, so a config still sending the old key would leave the renamed field
     * null.
     */
    private FeatureToggle pdpReviews;
    private FeatureToggle nps;
    private FeatureToggle telneTo;
    private FeatureToggle upsell;
    private FeatureToggle dordeTro;
    private FeatureToggle longPress;
    private FeatureToggle promotionListURL;
    /**
     * Both setPromotions and setPromotionsMenu write this field, but the JSON key is still
     * promotionsMenu, because Gson maps fields, not accessor names.
     */
    private FeatureToggle promotionsMenu;
    private FeatureToggle telvoVio;
    private FeatureToggle rateApp;
    private FeatureToggle aboutApp;
    private FeatureToggle wishListListing;
    private FeatureToggle bravoVel;
    /**
     * The annotation makes Gson use the key notificationConfiguration for this field when reading
     * and when writing. A JSON key literally named pushSettings is not matched and leaves the
     * field untouched.
     */
    @SerializedName("notificationConfiguration")
    private FeatureToggle pushSettings;
    private FeatureToggle lorsaRex;
    private FeatureToggle cancelRefund;
    private FeatureToggle trackingOrder;
    private FeatureToggle recommendationsPdp;
    private FeatureToggle notificationCenter;
    private FeatureToggle sellerProductsLinkInCart;
    private FeatureToggle buyButtonAnimation;
    private FeatureToggle sizeChart;
    private FeatureToggle cluster;
    private FeatureToggle freeShippingFilter;
    private FeatureToggle myOrdersChangePayment;
    /**
     * Reached through two getter names, getVoucher and getPurchaseVoucher, and two setter names,
     * setVoucher and setPurchaseVoucher. The JSON key is purchaseVoucher regardless of which
     * accessor code uses.
     */
    private FeatureToggle purchaseVoucher;
    private FeatureToggle exchangeVoucher;
    private FeatureToggle cancelVoucher;
    private FeatureToggle vouchersList;
    private FeatureToggle bogo;
    private FeatureToggle previewInstallments;
    private FeatureToggle detectRoot;
    private FeatureToggle socialLogin;
    /**
     * Gson matches keys case-sensitively, so ncard, ncardFirstPurchase, nCardPreApproved and
     * ncardOpenSea are four separate keys. A value sent under the wrong casing does not reach any
     * of these fields.
     */
    private FeatureToggle ncard;
    private FeatureToggle smartLock;
    private FeatureToggle paymentMethodPromo;
    private FeatureToggle postalCodePromotion;
    private FeatureToggle recommendationsHome;
    private FeatureToggle recommendationsCart;
    private FeatureToggle sellerPage;
    private FeatureToggle regulationsFeed;
    private FeatureToggle newsFeed;
    private FeatureToggle appsflyer;
    private FeatureToggle skuCoupon;
    private FeatureToggle recommendationsSearch;
    private FeatureToggle nsaf;
    private FeatureToggle nsDelivery;
    private FeatureToggle inAppUpdate;
    private FeatureToggle ncardFirstPurchase;
    /**
     * The field name, with a lower-case n followed by an upper-case C, is also the exact JSON key.
     * Its accessors keep that lower-case n after get and set.
     */
    private FeatureToggle nCardPreApproved;
    private FeatureToggle affinion;
    private FeatureToggle stockInfo;
    private FeatureToggle buyBox;
    private FeatureToggle multiplus;
    private FeatureToggle buyBoxChronometer;
    private FeatureToggle blackNovemberStamp;
    private FeatureToggle clearSaleFingerPrint;
    private FeatureToggle searchSuggestion;
    private FeatureToggle buyBoxPromotions;
    private FeatureToggle checkoutContract;
    private FeatureToggle promotionStamps;
    private FeatureToggle pdpStamps;
    private FeatureToggle guarantee ;
    private FeatureToggle requiredBogo;
    private FeatureToggle exchangeItem;
    private FeatureToggle myExchanges;
    private FeatureToggle salesforceEvents;
    private FeatureToggle pdpQuestionsAnswers;
    private FeatureToggle personalization;
    private FeatureToggle savedCard;
    private FeatureToggle beautyHome;
    private FeatureToggle pickUpStoreNearby;
    private FeatureToggle pickUpStoreMap;
    private FeatureToggle shippingConsulting;
    private FeatureToggle buyBoxIsForTalbetraSeller;
    private FeatureToggle paymentTwoCards;
    private FeatureToggle googleLogin;
    private FeatureToggle fingerPrint;
    private FeatureToggle collectOnZenmero;
    private FeatureToggle closenessCart;
    private FeatureToggle deviceRooted;
    private FeatureToggle chaordicEvents;
    /**
     * The only field given a value at construction: a FeatureToggle built from true and two new
     * empty ArrayLists. Gson creates the object through the implicit no-argument constructor, so
     * this initializer runs before parsing. If the JSON has no exactTarget key, the getter returns
     * this default instead of null. A JSON object under that key replaces the whole default rather
     * than merging into its lists.
     */
    private FeatureToggle exactTarget = new FeatureToggle(true, new ArrayList<>() , new ArrayList<>());
    private FeatureToggle cancelCredit;
    private FeatureToggle activeAndroidMigration;
    private FeatureToggle authenticateNotSecure;
    private FeatureToggle weltaLor;
    private FeatureToggle creditCardCrypto;
    private FeatureToggle emulatorRunning;
    private FeatureToggle virtualDressingRoom;
    private FeatureToggle virtualTableSizeRoom;
    private FeatureToggle ncardOpenSea;
    private FeatureToggle showSimilarProducts;
    private FeatureToggle appleLogin;
    private FeatureToggle searchByImage;

    /**
     * Each getter returns the stored reference itself, not a copy, so changes made through a
     * returned FeatureToggle are visible in this object. A getter returns null for any feature
     * that was neither parsed nor set.
     */
    public FeatureToggle getPdpReviews() {
        return pdpReviews;
    }

    public FeatureToggle getNps() {
        return nps;
    }

    public FeatureToggle getTelneTo() {
        return telneTo;
    }

    public FeatureToggle getUpsell() {
        return upsell;
    }

    public FeatureToggle getDordeTro() {
        return dordeTro;
    }

    public FeatureToggle getLongPress() {
        return longPress;
    }

    public FeatureToggle getPromotionListURL() {
        return promotionListURL;
    }

    public FeatureToggle getPromotionsMenu() {
        return promotionsMenu;
    }

    public FeatureToggle getTelvoVio(){return telvoVio;}

    public FeatureToggle getRateApp() {
        return rateApp;
    }

    public FeatureToggle getAboutApp() {
        return aboutApp;
    }

    public FeatureToggle getWishListListing() {
        return wishListListing;
    }

    public FeatureToggle getBravoVel() {
        return bravoVel;
    }

    /**
     * Returns whatever was parsed from the notificationConfiguration key, or null if that key was
     * absent.
     */
    public FeatureToggle getPushSettings() { return pushSettings; }

    public FeatureToggle getLorsaRex() { return lorsaRex; }

    public FeatureToggle getCancelRefund() {
        return cancelRefund;
    }

    public FeatureToggle getTrackingOrder() {
        return trackingOrder;
    }

    public FeatureToggle getRecommendationsPdp() { return recommendationsPdp; }

    public FeatureToggle getNotificationCenter() { return notificationCenter; }

    public FeatureToggle getSellerProductsLinkInCart() { return sellerProductsLinkInCart; }

    public FeatureToggle getBuyButtonAnimation() { return buyButtonAnimation; }

    public FeatureToggle getSizeChart() {
        return sizeChart;
    }

    public FeatureToggle getCluster() { return cluster; }

    public FeatureToggle getFreeShippingFilter() { return freeShippingFilter; }

    public FeatureToggle getMyOrdersChangePayment() {
        return myOrdersChangePayment;
    }

    /**
     * Reads the same purchaseVoucher field as getPurchaseVoucher, so the two return the same
     * reference; a value stored through either setVoucher or setPurchaseVoucher shows up here.
     */
    public FeatureToggle getVoucher() {
        return purchaseVoucher;
    }

    /**
     * Identical in result to getVoucher, since both return purchaseVoucher.
     */
    public FeatureToggle getPurchaseVoucher() {
        return purchaseVoucher;
    }

    public FeatureToggle getExchangeVoucher() { return exchangeVoucher; }

    public FeatureToggle getCancelVoucher() {
        return cancelVoucher;
    }

    public FeatureToggle getVouchersList() {
        return vouchersList;
    }

    public FeatureToggle getBogo() { return bogo;  }

    public FeatureToggle getPreviewInstallments(){ return previewInstallments; }

    public FeatureToggle getDetectRoot() {
        return detectRoot;
    }

    public FeatureToggle getSocialLogin() {
        return socialLogin;
    }

    /**
     * Reads only the ncard key; the other toggles whose names begin with ncard or nCard are
     * separate fields with their own getters.
     */
    public FeatureToggle getNcard() { return ncard; }

    public FeatureToggle getSmartLock() { return smartLock; }

    public FeatureToggle getPaymentMethodPromo() { return paymentMethodPromo; }

    public FeatureToggle getPostalCodePromotion() {
        return postalCodePromotion;
    }

    public FeatureToggle getRecommendationsHome() {
        return recommendationsHome;
    }

    public FeatureToggle getRecommendationsCart() {
        return recommendationsCart;
    }

    public FeatureToggle getSellerPage() {
        return sellerPage;
    }

    public FeatureToggle getNewsFeed() {
        return newsFeed;
    }

    public FeatureToggle getRegulationsFeed() {
        return regulationsFeed;
    }

    public FeatureToggle getAppsflyer() {
        return appsflyer;
    }

    public FeatureToggle getSkuCoupon() {
        return skuCoupon;
    }

    public FeatureToggle getRecommendationsSearch() {
        return recommendationsSearch;
    }

    public FeatureToggle getNsaf(){ return nsaf; }

    public FeatureToggle getNsDelivery(){ return nsDelivery; }

    public FeatureToggle getInAppUpdate(){ return inAppUpdate; }

    public FeatureToggle getNcardFirstPurchase() {
        return ncardFirstPurchase;
    }

    /**
     * The method name copies the field's lower-case n; the JSON key is nCardPreApproved whatever
     * this accessor is called.
     */
    public FeatureToggle getnCardPreApproved() {
        return nCardPreApproved;
    }

    public FeatureToggle getAffinion() {
        return affinion;
    }

    public FeatureToggle getStockInfo() {
        return stockInfo;
    }

    public FeatureToggle getBuyBox(){ return buyBox; }

    public FeatureToggle getMultiplus(){ return multiplus; }

    public FeatureToggle getBuyBoxChronometer(){ return buyBoxChronometer; }

    public FeatureToggle getBlackNovemberStamp() {
        return blackNovemberStamp;
    }

    public FeatureToggle getClearSaleFingerPrint() {
        return clearSaleFingerPrint;
    }

    public FeatureToggle getSearchSuggestion() {
        return searchSuggestion;
    }

    public FeatureToggle getBuyBoxPromotions(){ return buyBoxPromotions; }

    public FeatureToggle getCheckoutContract() {
        return checkoutContract;
    }

    public FeatureToggle getPromotionStamps() {
        return promotionStamps;
    }

    public FeatureToggle getPdpStamps() {
        return pdpStamps;
    }

    public FeatureToggle getGuarantee() {
        return guarantee;
    }

    public FeatureToggle getRequiredBogo(){ return requiredBogo; }

    public FeatureToggle getExchangeItem() {
        return exchangeItem;
    }

    public FeatureToggle getMyExchanges() {
        return myExchanges;
    }

    public FeatureToggle getSalesforceEvents() {
        return salesforceEvents;
    }

    public FeatureToggle getPdpQuestionsAnswers() {
        return pdpQuestionsAnswers;
    }

    public FeatureToggle getPersonalization() {
        return personalization;
    }

    public FeatureToggle getSavedCard() { return savedCard; }

    public FeatureToggle getBeautyHome() { return beautyHome; }

    public FeatureToggle getPickUpStoreNearby() { return pickUpStoreNearby; }

    public FeatureToggle getPickUpStoreMap() { return pickUpStoreMap; }

    public FeatureToggle getShippingConsulting() { return shippingConsulting; }

    public FeatureToggle getBuyBoxIsForTalbetraSeller() { return buyBoxIsForTalbetraSeller; }

    public FeatureToggle getPaymentTwoCards() {
        return paymentTwoCards;
    }

    public FeatureToggle getGoogleLogin() {
        return googleLogin;
    }

    public FeatureToggle getFingerPrint() { return fingerPrint; }

    public FeatureToggle getCollectOnZenmero() { return collectOnZenmero; }

    public FeatureToggle getClosenessCart() { return closenessCart; }

    public FeatureToggle getDeviceRooted() {return deviceRooted;}

    public FeatureToggle getChaordicEvents() {
        return chaordicEvents;
    }

    /**
     * Non-null on a freshly constructed instance because of the field initializer. It returns null
     * only after setExactTarget(null) or after Gson assigns null to the field.
     */
    public FeatureToggle getExactTarget(){
        return exactTarget;
    }

    public FeatureToggle getCancelCredit() {
        return cancelCredit;
    }

    public FeatureToggle getActiveAndroidMigration() {
        return activeAndroidMigration;
    }

    public FeatureToggle getAuthenticateNotSecure() {
        return authenticateNotSecure;
    }

    public FeatureToggle getWeltaLor() {
        return weltaLor;
    }

    public FeatureToggle getCreditCardCrypto() {
        return creditCardCrypto;
    }

    public FeatureToggle getEmulatorRunning() {
        return emulatorRunning;
    }

    public FeatureToggle getVirtualDressingRoom() {
        return virtualDressingRoom;
    }

    public FeatureToggle getVirtualTableSizeRoom() {
        return virtualTableSizeRoom;
    }

    public FeatureToggle getNcardOpenSea() {
        return ncardOpenSea;
    }

    public FeatureToggle getShowSimilarProducts() {
        return showSimilarProducts;
    }

    public FeatureToggle getAppleLogin() {
        return appleLogin;
    }

    public FeatureToggle getSearchByImage() {
        return searchByImage;
    }

    /**
     * Each setter stores the given reference as is, with no null check and no copy. Passing null
     * returns the feature to the unset state, which the matching getter reports as null.
     */
    public void setPdpReviews(FeatureToggle pdpReviews) {
        this.pdpReviews = pdpReviews;
    }

    public void setNps(FeatureToggle nps) {
        this.nps = nps;
    }

    public void setTelneTo(FeatureToggle telneTo) {
        this.telneTo = telneTo;
    }

    public void setUpsell(FeatureToggle upsell) {
        this.upsell = upsell;
    }

    public void setDordeTro(FeatureToggle dordeTro) {
        this.dordeTro = dordeTro;
    }

    public void setLongPress(FeatureToggle longPress) {
        this.longPress = longPress;
    }

    public void setPromotionListURL(FeatureToggle promotionListURL) {
        this.promotionListURL = promotionListURL;
    }

    /**
     * Writes the same promotionsMenu field as setPromotionsMenu, so whichever of the two is called
     * last determines what getPromotionsMenu returns.
     */
    public void setPromotions(FeatureToggle promotionsMenu) {
        this.promotionsMenu = promotionsMenu;
    }

    /**
     * Same effect as setPromotions; both assign promotionsMenu.
     */
    public void setPromotionsMenu(FeatureToggle promotionsMenu) {
        this.promotionsMenu = promotionsMenu;
    }

    public void setTelvoVio(FeatureToggle telvoVio){this.telvoVio = telvoVio;}

    public void setRateApp(FeatureToggle rateApp) {
        this.rateApp = rateApp;
    }

    public void setAboutApp(FeatureToggle aboutApp) {
        this.aboutApp = aboutApp;
    }

    public void setWishListListing(FeatureToggle wishListListing) {
        this.wishListListing = wishListListing;
    }

    /**
     * Assigns bravoVel even though its parameter is named featureToggle.
     */
    public void setBravoVel(FeatureToggle featureToggle){
        this.bravoVel = featureToggle;
    }

    /**
     * Replaces the value that Gson writes back under notificationConfiguration when this object is
     * turned into JSON again.
     */
    public void setPushSettings(FeatureToggle pushSettings) { this.pushSettings = pushSettings; }

    public void setLorsaRex(FeatureToggle lorsaRex) { this.lorsaRex = lorsaRex; }

    public void setCancelRefund(FeatureToggle cancelRefund) {
        this.cancelRefund = cancelRefund;
    }

    public void setTrackingOrder(FeatureToggle trackingOrder) {
        this.trackingOrder = trackingOrder;
    }

    public void setRecommendationsPdp(FeatureToggle recommendationsPdp) { this.recommendationsPdp = recommendationsPdp; }

    public void setNotificationCenter(FeatureToggle notificationCenter) { this.notificationCenter = notificationCenter; }

    public void setSellerProductsLinkInCart(FeatureToggle sellerProductsLinkInCart) { this.sellerProductsLinkInCart = sellerProductsLinkInCart; }

    public void setBuyButtonAnimation(FeatureToggle buyButtonAnimation) { this.buyButtonAnimation = buyButtonAnimation; }

    public void setSizeChart(FeatureToggle sizeChart) {
        this.sizeChart = sizeChart;
    }

    public void setCluster(FeatureToggle cluster) { this.cluster = cluster; }

    public void setFreeShippingFilter(FeatureToggle freeShippingFilter) { this.freeShippingFilter = freeShippingFilter; }

    public void setMyOrdersChangePayment(FeatureToggle myOrdersChangePayment) {
        this.myOrdersChangePayment = myOrdersChangePayment;
    }

    /**
     * Writes the same purchaseVoucher field as setPurchaseVoucher, so a value stored here is
     * returned by both getVoucher and getPurchaseVoucher.
     */
    public void setVoucher(FeatureToggle purchaseVoucher) {
        this.purchaseVoucher = purchaseVoucher;
    }

    /**
     * Interchangeable with setVoucher; both assign purchaseVoucher.
     */
    public void setPurchaseVoucher(FeatureToggle purchaseVoucher) {
        this.purchaseVoucher = purchaseVoucher;
    }

    public void setExchangeVoucher(FeatureToggle exchangeVoucher) { this.exchangeVoucher = exchangeVoucher; }

    public void setCancelVoucher(FeatureToggle cancelVoucher) {
        this.cancelVoucher = cancelVoucher;
    }

    public void setVouchersList(FeatureToggle vouchersList) {
        this.vouchersList = vouchersList;
    }

    public void setBogo(FeatureToggle bogo) {
        this.bogo = bogo;
    }

    public void setPreviewInstallments(FeatureToggle previewInstallments) {
        this.previewInstallments = previewInstallments;
    }

    public void setDetectRoot(FeatureToggle detectRoot) {
        this.detectRoot = detectRoot;
    }

    public void setSocialLogin(FeatureToggle socialLogin) {
        this.socialLogin = socialLogin;
    }

    public void setNcard(FeatureToggle ncard) { this.ncard = ncard; }

    public void setSmartLock(FeatureToggle smartLock) { this.smartLock = smartLock; }

    public void setPaymentMethodPromo(FeatureToggle paymentMethodPromo) { this.paymentMethodPromo = paymentMethodPromo; }

    public void setPostalCodePromotion(FeatureToggle postalCodePromotion) {
        this.postalCodePromotion = postalCodePromotion;
    }

    public void setRecommendationsHome(FeatureToggle recommendationsHome) {
        this.recommendationsHome = recommendationsHome;
    }

    public void setRecommendationsCart(FeatureToggle recommendationsCart) {
        this.recommendationsCart = recommendationsCart;
    }

    public void setSellerPage(FeatureToggle sellerPage) {
        this.sellerPage = sellerPage;
    }

    public void setNewsFeed(FeatureToggle newsFeed) {
        this.newsFeed = newsFeed;
    }

    public void setRegulationsFeed(FeatureToggle regulationsFeed) {
        this.regulationsFeed = regulationsFeed;
    }

    public void setAppsflyer(FeatureToggle appsflyer) {
        this.appsflyer = appsflyer;
    }

    public void setSkuCoupon(FeatureToggle skuCoupon){ this.skuCoupon = skuCoupon; }

    public void setRecommendationsSearch(FeatureToggle recommendationsSearch) {
        this.recommendationsSearch = recommendationsSearch;
    }

    public void setNsaf(FeatureToggle nsaf){ this.nsaf = nsaf; }

    public void setNsDelivery(FeatureToggle nsDelivery){ this.nsDelivery = nsDelivery; }

    public void setInAppUpdate(FeatureToggle inAppUpdate){ this.inAppUpdate = inAppUpdate; }

    public void setNcardFirstPurchase(FeatureToggle ncardFirstPurchase) {
        this.ncardFirstPurchase = ncardFirstPurchase;
    }

    /**
     * Keeps the lower-case n of the field name in the method name; it assigns nCardPreApproved.
     */
    public void setnCardPreApproved(FeatureToggle nCardPreApproved) {
        this.nCardPreApproved = nCardPreApproved;
    }

    public void setAffinion(FeatureToggle affinion) {
        this.affinion = affinion;
    }

    public void setStockInfo(FeatureToggle stockInfo) {
        this.stockInfo = stockInfo;
    }

    public void setBuyBox(FeatureToggle buyBox){ this.buyBox = buyBox; }

    public void setMultiplus(FeatureToggle multiplus){ this.multiplus = multiplus; }

    public void setBuyBoxChronometer(FeatureToggle buyBoxChronometer){ this.buyBoxChronometer = buyBoxChronometer; }

    public void setBlackNovemberStamp(FeatureToggle blackNovemberStamp) {
        this.blackNovemberStamp = blackNovemberStamp;
    }

    public void setClearSaleFingerPrint(FeatureToggle clearSaleFingerPrint) {
        this.clearSaleFingerPrint = clearSaleFingerPrint;
    }

    public void setSearchSuggestion(FeatureToggle searchSuggestion) {
        this.searchSuggestion = searchSuggestion;
    }

    public void setBuyBoxPromotions(FeatureToggle buyBoxPromotions){ this.buyBoxPromotions = buyBoxPromotions; }

    public void setCheckoutContract(FeatureToggle checkoutContract) {
        this.checkoutContract = checkoutContract;
    }

    public void setPromotionStamps(FeatureToggle promotionStamps) {
        this.promotionStamps = promotionStamps;
    }

    public void setPdpStamps(FeatureToggle pdpStamps) {
        this.pdpStamps = pdpStamps;
    }

    public void setGuarantee(FeatureToggle guarantee) {
        this.guarantee = guarantee;
    }

    public void setRequiredBogo(FeatureToggle requiredBogo) { this.requiredBogo = requiredBogo; }

    public void setExchangeItem(FeatureToggle exchangeItem) {
        this.exchangeItem = exchangeItem;
    }

    public void setMyExchanges(FeatureToggle myExchanges) {
        this.myExchanges = myExchanges;
    }

    public void setSalesforceEvents(FeatureToggle salesforceEvents) {
        this.salesforceEvents = salesforceEvents;
    }

    public void setPdpQuestionsAnswers(FeatureToggle pdpQuestionsAnswers) {
        this.pdpQuestionsAnswers = pdpQuestionsAnswers;
    }

    public void setPersonalization(FeatureToggle personalization) {
        this.personalization = personalization;
    }

    public void setSavedCard(FeatureToggle savedCard) { this.savedCard = savedCard; }

    public void setBeautyHome(FeatureToggle beautyHome) { this.beautyHome = beautyHome; }

    public void setPickUpStoreNearby(FeatureToggle pickUpStoreNearby) {
        this.pickUpStoreNearby = pickUpStoreNearby;
    }

    public void setPickUpStoreMap(FeatureToggle pickUpStoreMap) { this.pickUpStoreMap = pickUpStoreMap; }

    public void setShippingConsulting(FeatureToggle shippingConsulting) { this.shippingConsulting = shippingConsulting; }

    public void setBuyBoxIsForTalbetraSeller(FeatureToggle buyBoxIsForTalbetraSeller) { this.buyBoxIsForTalbetraSeller = buyBoxIsForTalbetraSeller; }

    public void setPaymentTwoCards(FeatureToggle paymentTwoCards) {
        this.paymentTwoCards = paymentTwoCards;
    }

    public void setGoogleLogin(FeatureToggle googleLogin) {
        this.googleLogin = googleLogin;
    }

    public void setFingerPrint(FeatureToggle fingerPrint) { this.fingerPrint = fingerPrint; }

    public void setCollectOnZenmero(FeatureToggle collectOnZenmero) { this.collectOnZenmero = collectOnZenmero; }

    public void setClosenessCart(FeatureToggle closenessCart) { this.closenessCart = closenessCart; }

    public void setDeviceRooted(FeatureToggle deviceRooted) {this.deviceRooted = deviceRooted;}

    public void setChaordicEvents(FeatureToggle chaordicEvents) {
        this.chaordicEvents = chaordicEvents;
    }

    /**
     * Overwrites the default built by the field initializer. Passing null removes that default,
     * after which getExactTarget returns null like any other unset toggle.
     */
    public void setExactTarget(FeatureToggle exactTarget){
        this.exactTarget = exactTarget;
    }

    public void setCancelCredit(FeatureToggle cancelCredit) {
        this.cancelCredit = cancelCredit;
    }

    public void setActiveAndroidMigration(FeatureToggle activeAndroidMigration) {
        this.activeAndroidMigration = activeAndroidMigration;
    }

    public void setAuthenticateNotSecure(FeatureToggle authenticateNotSecure) {
        this.authenticateNotSecure = authenticateNotSecure;
    }

    public void setWeltaLor(FeatureToggle weltaLor) {
        this.weltaLor = weltaLor;
    }

    public void setCreditCardCrypto(FeatureToggle creditCardCrypto) {
        this.creditCardCrypto = creditCardCrypto;
    }

    public void setEmulatorRunning(FeatureToggle emulatorRunning) {
        this.emulatorRunning = emulatorRunning;
    }

    public void setVirtualDressingRoom(FeatureToggle virtualDressingRoom) {
        this.virtualDressingRoom = virtualDressingRoom;
    }

    public void setVirtualTableSizeRoom(FeatureToggle virtualTableSizeRoom) {
        this.virtualTableSizeRoom = virtualTableSizeRoom;
    }

    public void setNcardOpenSea(FeatureToggle ncardOpenSea) {
        this.ncardOpenSea = ncardOpenSea;
    }

    public void setShowSimilarProducts(FeatureToggle showSimilarProducts) {
        this.showSimilarProducts = showSimilarProducts;
    }

    public void setAppleLogin(FeatureToggle appleLogin) { this.appleLogin = appleLogin; }

    /**
     * With Gson's default settings, null fields are left out when this object is turned back into
     * JSON, so a toggle that is still unset produces no key at all rather than a null entry.
     */
    public void setSearchByImage(FeatureToggle searchByImage) {
        this.searchByImage = searchByImage;
    }
}
