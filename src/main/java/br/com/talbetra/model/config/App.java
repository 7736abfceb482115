/*
 * Carries the app section of the remote configuration: numeric limits, policy texts and links, a
 * property list, nested objects for version, features, cluster settings, logo, styles and toggles,
 * tracking stages and a config version number. Gson fills it by field name, and callers read it
 * through getters that return the stored values and references. The only logic is in
 * getBannerStructureEnabled, which substitutes a fixed key when the stored value is missing.
 */
package br.com.talbetra.model.config;

import br.com.talbetra.model.ui.Property;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class App implements Serializable {

    /**
     * The class has no explicit constructor, so Gson builds it through the implicit no-argument
     * one and these initial values survive whenever the payload omits the key. For example, a
     * payload without maxNumberOfPromotions still reads 3.
     */
    private   int                    maxRecommendationsPdp   = 3;
    private   int                    maxNumberOfPromotions   = 3;
    /**
     * The text carries a literal "%@" token that nothing in this class replaces. Whatever displays
     * the text must fill it.
     */
    private   String                 promotionDescription    = "Válido para produtos com o selo \"%@\". Não cumulativo com outras promoções. Para mais detalhes consulte o regulamento completo.";
    private   int                    maxNumberOfProductsOnWishList = 25;
    private   int                    reviewsWithImagePerPage = 20;
    /**
     * Unlike the limits above, this has no initializer, so it reads 0 when the payload leaves it
     * out.
     */
    private   int                    notificationExpirationDays;
    private String bannerStructureEnabled;
    /**
     * Each nested object below stays null when its key is absent, so callers must check before
     * reading through it.
     */
    private TelvoVio telvoVio;
    private AppVersion appVersion;
    private Nsaf nsaf;
    /**
     * Independent of the Features held by Configuration. The two are parsed from different places
     * and neither one updates the other.
     */
    private Features features;
    private ClusterConfig clusterConfig;
    private String privacyPolicy;
    private String regulationsUrl;
    private String freeFreightPolicy;
    private List<Property> properties;
    /**
     * The JSON key is guaranteePolicy while the field and its accessors say guarantee. Changing
     * the annotation value changes which key is read.
     */
    @SerializedName("guaranteePolicy")
    private String guarantee;
    private DynamicLogo        dynamicLogo;
    private List<TrackingStage> trackingStages;
    private Styles styles;
    /**
     * The config version number, 0 when the payload omits it.
     */
    private int version;
    private Toggle toggle;

    public AppVersion getAppVersion() {
        return appVersion;
    }

    /**
     * Both null and "" fall back to "homeStructureConfig", so callers always get a non-empty key.
     * For example, "bannerStructureEnabled": "" yields "homeStructureConfig", while " " is not
     * empty and is returned unchanged.
     */
    public String getBannerStructureEnabled() {
        if (bannerStructureEnabled == null || bannerStructureEnabled.isEmpty()){
            return "homeStructureConfig";
        } else {
            return bannerStructureEnabled;
        }
    }

    public ClusterConfig getClusterConfig() {
        return clusterConfig;
    }

    public TelvoVio getTelvoVio() {
        return telvoVio;
    }

    public DynamicLogo getDynamicLogo() {
        return dynamicLogo;
    }

    public Features getFeatures() {
        return features;
    }

    public String getFreeFreightPolicy() {
        return freeFreightPolicy;
    }

    public String getGuarantee() {
        return guarantee;
    }

    public int getMaxNumberOfProductsOnWishList() {
        return maxNumberOfProductsOnWishList;
    }

    public int getMaxNumberOfPromotions() {
        return maxNumberOfPromotions;
    }

    public int getMaxRecommendationsPdp() {
        return maxRecommendationsPdp;
    }

    public int getNotificationExpirationDays() {
        return notificationExpirationDays;
    }

    public Nsaf getNsaf() {
        return nsaf;
    }

    public String getPrivacyPolicy() {
        return privacyPolicy;
    }

    public String getPromotionDescription() {
        return promotionDescription;
    }

    public List<Property> getProperties() {
        return properties;
    }

    public String getRegulationsUrl() {
        return regulationsUrl;
    }

    public int getReviewsWithImagePerPage() {
        return reviewsWithImagePerPage;
    }

    public Styles getStyles() {
        return styles;
    }

    public Toggle getToggle() {
        return toggle;
    }

    public List<TrackingStage> getTrackingStages() {
        return trackingStages;
    }

    public int getVersion() {
        return version;
    }

    public void setAppVersion(final AppVersion appVersion) {
        this.appVersion = appVersion;
    }

    public void setBannerStructureEnabled(final String bannerStructureEnabled) {
        this.bannerStructureEnabled = bannerStructureEnabled;
    }

    public void setClusterConfig(ClusterConfig clusterConfig) {
        this.clusterConfig = clusterConfig;
    }

    public void setTelvoVio(final TelvoVio telvoVio) {
        this.telvoVio = telvoVio;
    }

    public void setDynamicLogo(final DynamicLogo dynamicLogo) {
        this.dynamicLogo = dynamicLogo;
    }

    public void setFeatures(final Features features) {
        this.features = features;
    }

    public void setFreeFreightPolicy(final String freeFreightPolicy) {
        this.freeFreightPolicy = freeFreightPolicy;
    }

    public void setGuarantee(final String guarantee) {
        this.guarantee = guarantee;
    }

    public void setMaxNumberOfProductsOnWishList(final int maxNumberOfProductsOnWishList) {
        this.maxNumberOfProductsOnWishList = maxNumberOfProductsOnWishList;
    }

    public void setMaxNumberOfPromotions(int maxNumberOfPromotions) {
        this.maxNumberOfPromotions = maxNumberOfPromotions;
    }

    public void setMaxRecommendationsPdp(int maxRecommendationsPdp) {
        this.maxRecommendationsPdp = maxRecommendationsPdp;
    }

    public void setNotificationExpirationDays(final int notificationExpirationDays) {
        this.notificationExpirationDays = notificationExpirationDays;
    }

    public void setNsaf(final Nsaf nsaf) {
        this.nsaf = nsaf;
    }

    public void setPrivacyPolicy(final String privacyPolicy) {
        this.privacyPolicy = privacyPolicy;
    }

    public void setPromotionDescription(final String promotionDescription) {
        this.promotionDescription = promotionDescription;
    }

    public void setProperties(final List<Property> properties) {
        this.properties = properties;
    }

    public void setRegulationsUrl(final String regulationsUrl) {
        this.regulationsUrl = regulationsUrl;
    }

    public void setReviewsWithImagePerPage(final int reviewsWithImagePerPage) {
        this.reviewsWithImagePerPage = reviewsWithImagePerPage;
    }

    public void setStyles(Styles styles) {
        this.styles = styles;
    }

    public void setToggle(Toggle toggle) {
        this.toggle = toggle;
    }

    public void setTrackingStages(final List<TrackingStage> trackingStages) {
        this.trackingStages = trackingStages;
    }

    public void setVersion(int version) {
        this.version = version;
    }
}
