/*
 * Top-level product detail: its identity (product code, SKU, store id, name), brand, department
 * and type, flags for availability, visibility, pre-sale and air transport, extra delivery days,
 * review and question summaries, size-chart types, personalization lists and the Parent groups
 * that hold the SKUs. Gson maps the two size-chart fields from JSON keys with other names.
 * getReviewStars is the only member that computes its result, reading a rating through two levels
 * that may be null; every other member reads or writes one field.
 */
package talbetra.com.napps.model.pdp;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

import talbetra.com.napps.model.checkout.Brand;
import talbetra.com.napps.model.checkout.ProductType;
import talbetra.com.napps.model.departments.Department;
import talbetra.com.napps.network.api.model.response.pdp.QuestionsDetailResponse;
import talbetra.com.napps.network.api.model.response.review.ReviewsDetail;

public class Product implements Serializable {

    /**
     * An int that reads as 0 when never set, so no value and zero extra days look alike.
     */
    private int additionalDeliveryDays;
    /**
     * Unset booleans read as false, so a missing value means not available, not transportable by
     * air, not visible or not pre-sale.
     */
    private boolean available;
    private Brand brand;
    private boolean canBeTransportedByAir;
    private Department department;
    private GiftWrapping giftWrapping;
    private String name;
    private String product;
    private ProductType productType;
    private QuestionsDetailResponse questionsDetail;
    /**
     * Two separate review summaries are kept: this one and reviewsWithPhotosDetail, which has a
     * getter but no setter in this class.
     */
    private ReviewsDetail reviewsDetail;
    private ReviewsDetail reviewsWithPhotosDetail;
    /**
     * Read from the JSON key sizeRecommendationType while the Java name speaks of a size chart;
     * search by the key when tracing server data, and keep the annotation if the field is renamed.
     */
    @SerializedName("sizeRecommendationType")
    private String sizeChartType;
    /**
     * The fallback is bound to sizeRecommendationTypeFallback and stored on its own; nothing here
     * chooses between it and sizeChartType.
     */
    @SerializedName("sizeRecommendationTypeFallback")
    private String sizeChartTypeFallback;
    private String sku;
    private String storeId;
    private boolean visible;
    private boolean preSale;
    private String videoUrl;

    /**
     * The two personalization lists are kept apart and have no initializer, so each stays null
     * until set.
     */
    private List<ProductPersonalization> personalizations;
    private List<ProductPersonalization> personalizationsWithNcard;
    /**
     * These lists start as null, not empty, so a caller must check for null before iterating.
     */
    private List<TemplateAttribute> templateAttributes = null;
    /**
     * Each Parent holds its own SKU list, so reaching a SKU means going through parents first.
     */
    private List<Parent> parents = null;
    private List<String> genders = null;

    public int getAdditionalDeliveryDays() {
        return additionalDeliveryDays;
    }

    public Brand getBrand() {
        return brand;
    }

    public Department getDepartment() {
        return department;
    }

    public List<String> getGenders() {
        return genders;
    }

    public GiftWrapping getGiftWrapping() {
        return giftWrapping;
    }

    public String getName() {
        return name;
    }

    public List<Parent> getParents() {
        return parents;
    }

    public List<ProductPersonalization> getPersonalizations() {
        return personalizations;
    }

    public List<ProductPersonalization> getPersonalizationsWithNcard() {
        return personalizationsWithNcard;
    }

    public String getProduct() {
        return product;
    }

    public ProductType getProductType() {
        return productType;
    }

    public QuestionsDetailResponse getQuestionsDetail() {
        return questionsDetail;
    }

    /**
     * Returns the rating's stars only when both reviewsDetail and its rating are non-null,
     * otherwise 0, so 0 means either no data or a zero score. Example: reviewsDetail present with
     * a null rating returns 0 without calling getStars. getRating is called twice, so it must give
     * the same object both times.
     */
    public float getReviewStars() {
        if (reviewsDetail != null && reviewsDetail.getRating() != null) {
            return reviewsDetail.getRating().getStars();
        }
        return 0;
    }

    public ReviewsDetail getReviewsDetail() {
        return reviewsDetail;
    }

    public ReviewsDetail getReviewsWithPhotosDetail() {
        return reviewsWithPhotosDetail;
    }

    public String getSizeChartType() {
        return sizeChartType;
    }

    public String getSizeChartTypeFallback() {
        return sizeChartTypeFallback;
    }

    public String getSku() {
        return sku;
    }

    public String getStoreId() {
        return storeId;
    }

    public List<TemplateAttribute> getTemplateAttributes() {
        return templateAttributes;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public boolean isAvailable() {
        return available;
    }

    /**
     * Getter keeps the is prefix on a field that already starts with can, giving
     * isCanBeTransportedByAir.
     */
    public boolean isCanBeTransportedByAir() {
        return canBeTransportedByAir;
    }

    public boolean isPreSale() {
        return preSale;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setAdditionalDeliveryDays(int additionalDeliveryDays) {
        this.additionalDeliveryDays = additionalDeliveryDays;
    }

    public void setAvailable(boolean available) {
        this.available = available;
    }

    public void setBrand(Brand brand) {
        this.brand = brand;
    }

    public void setCanBeTransportedByAir(boolean canBeTransportedByAir) {
        this.canBeTransportedByAir = canBeTransportedByAir;
    }

    public void setDepartment(Department department) {
        this.department = department;
    }

    /**
     * Stores the list as passed, without copying, like the other list setters here.
     */
    public void setGenders(List<String> genders) {
        this.genders = genders;
    }

    public void setGiftWrapping(GiftWrapping giftWrapping) {
        this.giftWrapping = giftWrapping;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setParents(List<Parent> parents) {
        this.parents = parents;
    }

    public void setPersonalizations(List<ProductPersonalization> personalizations) {
        this.personalizations = personalizations;
    }

    public void setPersonalizationsWithNcard(List<ProductPersonalization> personalizationsWithNcard) {
        this.personalizationsWithNcard = personalizationsWithNcard;
    }

    public void setPreSale(boolean preSale) {
        this.preSale = preSale;
    }

    public void setProduct(String product) {
        this.product = product;
    }

    public void setProductType(ProductType productType) {
        this.productType = productType;
    }

    public void setQuestionsDetail(QuestionsDetailResponse questionsDetail) {
        this.questionsDetail = questionsDetail;
    }

    public void setReviewsDetail(ReviewsDetail reviewsDetail) {
        this.reviewsDetail = reviewsDetail;
    }

    public void setSizeChartType(String sizeChartType) {
        this.sizeChartType = sizeChartType;
    }

    public void setSizeChartTypeFallback(String sizeChartTypeFallback) {
        this.sizeChartTypeFallback = sizeChartTypeFallback;
    }

    public void setSku(String sku) {
        this.sku = sku;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public void setTemplateAttributes(List<TemplateAttribute> templateAttributes) {
        this.templateAttributes = templateAttributes;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }
}
