/*
 * Holds one product record filled from JSON by Gson, where several annotations map JSON keys onto
 * differently named fields, such as "discountPercentage" onto discountPercentChaordic. Fields
 * without an annotation take their JSON key from the field name. Most members just read or write a
 * single field. Two getters derive values: getImage adds a size parameter to the stored URL
 * through addResize, and getInstallment picks between two installment fields. The object is
 * mutable and unvalidated, and it is Serializable so it can be written with Java serialization.
 */
package br.com.talbetra.model.response.product;

import androidx.annotation.Keep;

import br.com.talbetra.model.response.stamp.StampResponse;

import com.google.gson.annotations.SerializedName;
import com.zenmero.ads.domain.model.external.LorneRelDetail;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@Keep
public class Product implements Serializable {

    /**
     * Works only on its local copy of the argument, because the += reassigns the parameter. The
     * caller's string and the image field therefore never change, and each getImage call starts
     * again from the raw URL instead of stacking parameters. A null URL comes back as null.
     */
    public static String addResize(String image) {
        // Appends the ims size parameter unless the URL already carries a resize parameter
        if (image != null && !image.contains("resize=")) {
            // An existing '?' means the URL already has a query, so the parameter is joined with
            // '&'. For example, "a.jpg?v=2" becomes "a.jpg?v=2&ims=544x", while "a.jpg" becomes
            // "a.jpg?ims=544x".
            if (image.contains("?")) {
                image += "&ims=544x";
            } else {
                image += "?ims=544x";
            }
        }
        return image;
    }

    private String id;
    /**
     * Starts as false and is changed through setFavorite. Gson can also fill it from an
     * "isFavorite" key.
     */
    private boolean isFavorite = false;

    private int salePrice;
    private int listPrice;
    private int discountPrice;
    private int discountPercent;

    /**
     * JSON "discountPercentage" lands here. The separate discountPercent field above is read from
     * the key "discountPercent", so the two values never overwrite each other.
     */
    @SerializedName("discountPercentage")
    private int discountPercentChaordic;

    /**
     * Filled only from the "finalPriceInCents" key and kept apart from salePrice and listPrice,
     * which have their own keys.
     */
    @SerializedName("finalPriceInCents")
    private int finalPriceInCentsChaordic;

    @SerializedName("listPriceInCents")
    private int listPriceInCentsChaordic;


    private int paymentMethodInstallment;
    private int startingAt;

    @SerializedName("widthInCm")
    private int widthInCm;
    /**
     * The JSON key "sku" is stored under the field name firstSku.
     */
    @SerializedName("sku")
    private String firstSku;
    private List<StampResponse> stamps;
    /**
     * Read from "allStamps" into a list of its own. The stamps field above is filled only from the
     * "stamps" key.
     */
    @SerializedName("allStamps")
    private List<StampResponse> stampsChaordic;
    private String phraseText;
    private String code;
    private String name;
    private String colorName;
    private String thumb;
    private String paymentMethod;
    private String description;
    private String brand;
    private String colorCode;
    private String productCode;
    private boolean freeShipping;
    private String department;
    private boolean active;
    private boolean available;
    private boolean exclusive;
    private boolean release;
    private double score;
    private int reviewCount;
    private double reviewStars;
    private String productType;
    /**
     * The JSON key "images" fills this object, which is separate from the single image URL string.
     */
    @SerializedName("images")
    private ProductImagesResponse imagesChaordic;
    private boolean preSale;
    private boolean customizable;
    @SerializedName( "sellerId" )
    private String sellerId;

    @SerializedName( "finalPriceWithoutPaymentBenefitDiscount" )
    private int finalPriceWithoutPaymentBenefitDiscount;

    /**
     * This field and the height, depth and width fields have getters but no setters in this class,
     * so they only get values through deserialization.
     */
    @SerializedName( "weightInGrams" )
    private int weightInGrams;

    @SerializedName( "heightInCm" )
    private int heightInCm;

    @SerializedName( "depthInCm" )
    private int depthInCm;


    @SerializedName("installmentsChaordic")
    private Installment installmentsChaordic;

    private String fullText;
    private String trackingUrl;
    private LorneRelDetail adDetail;
    /**
     * These lists start as null and stay null when their keys are missing from the JSON, so
     * callers must check for null before iterating.
     */
    private ArrayList<String> genders = null;
    private ArrayList<ProductChildResponse> childrens = null;
    private List<ProductAggregatedStringResponse> productAggregatedStringResponses = null;
    private List<ProductAggregatedNumberResponse> productAggregatedNumberResponses = null;
    private List<ProductSuggestResponse> productSuggestResponse = null;
    /**
     * Raw URL exactly as received or set; the resize parameter is added only when read through
     * getImage.
     */
    private String image;

    private double index;
    /**
     * Two separate sources for the installment, one from the "installment" key and one from the
     * "installments" key; getInstallment decides which one to return.
     */
    private Installment installment;
    private Installment installments;

    /**
     * Because this no-arg constructor exists, Gson uses it to build instances, so the field
     * initializers (false and null) apply whenever a key is missing.
     */
    public Product() {
    }

    public LorneRelDetail getAdDetail() {
        return adDetail;
    }

    /**
     * Returns the stored list itself, so changes a caller makes to it are visible through this
     * product. The getter name differs from the field name.
     */
    public List<ProductAggregatedNumberResponse> getAggregatedNumbers() {
        return productAggregatedNumberResponses;
    }

    public List<ProductAggregatedStringResponse> getAggregatedStrings() {
        return productAggregatedStringResponses;
    }

    public String getBrand() {
        return brand;
    }

    /**
     * The field is declared as ArrayList but exposed here as List; the setter still requires an
     * ArrayList.
     */
    public List<ProductChildResponse> getChildrens() {
        return childrens;
    }

    public String getCode() {
        return code;
    }

    public String getColorCode() {
        return colorCode;
    }

    public String getColorName() {
        return colorName;
    }

    public String getDepartment() {
        return department;
    }

    public int getDepthInCm() {
        return depthInCm;
    }

    public String getDescription() {
        return description;
    }

    public int getDiscountPercent() {
        return discountPercent;
    }

    public int getDiscountPercentChaordic() {
        return discountPercentChaordic;
    }

    public int getDiscountPrice() {
        return discountPrice;
    }

    public int getFinalPriceInCentsChaordic() {
        return finalPriceInCentsChaordic;
    }

    public int getFinalPriceWithoutPaymentBenefitDiscount() {
        return finalPriceWithoutPaymentBenefitDiscount;
    }

    public String getFirstSku() {
        return firstSku;
    }

    public String getFullText() {
        return fullText;
    }

    public List<String> getGenders() {
        return genders;
    }

    public int getHeightInCm() {
        return heightInCm;
    }

    public String getId() {
        return id;
    }

    /**
     * Derived on every call rather than stored. For example, a stored "p.png" is returned as
     * "p.png?ims=544x", a URL containing "resize=" comes back unchanged, and null stays null.
     */
    public String getImage() {
        return addResize(image);
    }

    public ProductImagesResponse getImagesChaordic() {
        return imagesChaordic;
    }

    public double getIndex() {
        return index;
    }

    /**
     * Prefers installment and falls back to installments only when installment is null. If only
     * installments was set, that object is returned; if both are null, the result is null.
     */
    public Installment getInstallment() {
        if (this.installment == null) {
            return this.installments;
        } else {
            return this.installment;
        }
    }
    public int getListPrice() {
        return listPrice;
    }

    public int getListPriceInCentsChaordic() {
        return listPriceInCentsChaordic;
    }

    public String getName() {
        return name;
    }

    public String getPaymentMethod() {
        return paymentMethod;
    }

    public int getPaymentMethodInstallment() {
        return paymentMethodInstallment;
    }

    public String getPhraseText() {
        return phraseText;
    }

    public String getProductCode() {
        return productCode;
    }

    public String getProductType() {
        return productType;
    }

    public int getReviewCount() {
        return reviewCount;
    }

    public double getReviewStars() {
        return reviewStars;
    }

    public int getSalePrice() {
        return salePrice;
    }

    public double getScore() {
        return score;
    }

    public String getSellerId() {
        return sellerId;
    }

    public List<StampResponse> getStamps() {
        return stamps;
    }

    public List<StampResponse> getStampsChaordic() {
        return stampsChaordic;
    }

    public int getStartingAt() {
        return startingAt;
    }

    /**
     * Exposes the productSuggestResponse list under a shorter name. The result is null when no
     * suggestions were set or deserialized.
     */
    public List<ProductSuggestResponse> getSuggest() {
        return productSuggestResponse;
    }

    public String getThumb() {
        return thumb;
    }

    public String getTrackingUrl() {
        return trackingUrl;
    }

    public int getWeightInGrams() {
        return weightInGrams;
    }

    public int getWidthInCm() {
        return widthInCm;
    }

    public boolean isActive() {
        return active;
    }

    public boolean isAvailable() {
        return available;
    }

    public boolean isCustomizable() {
        return customizable;
    }

    public boolean isExclusive() {
        return exclusive;
    }

    public boolean isFavorite() {
        return isFavorite;
    }

    public boolean isFreeShipping() {
        return freeShipping;
    }

    public boolean isPreSale() {
        return preSale;
    }

    public boolean isRelease() {
        return release;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public void setAdDetail(LorneRelDetail adDetail) {
        this.adDetail = adDetail;
    }

    public void setAggregatedNumbers(List<ProductAggregatedNumberResponse> productAggregatedNumberResponses) {
        this.productAggregatedNumberResponses = productAggregatedNumberResponses;
    }

    public void setAggregatedStrings(List<ProductAggregatedStringResponse> productAggregatedStringResponses) {
        this.productAggregatedStringResponses = productAggregatedStringResponses;
    }

    public void setAvailable(boolean available) {
        this.available = available;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public void setChildrens(ArrayList<ProductChildResponse> childrens) {
        this.childrens = childrens;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setColorCode(String colorCode) {
        this.colorCode = colorCode;
    }

    public void setColorName(String colorName) {
        this.colorName = colorName;
    }

    public void setCustomizable(boolean customizable) {
        this.customizable = customizable;
    }

    public void setDepartment(String department) {
        this.department = department;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDiscountPercent(int discountPercent) {
        this.discountPercent = discountPercent;
    }

    public void setDiscountPercentChaordic(int discountPercentChaordic) {
        this.discountPercentChaordic = discountPercentChaordic;
    }

    public void setDiscountPrice(int discountPrice) {
        this.discountPrice = discountPrice;
    }

    public void setExclusive(boolean exclusive) {
        this.exclusive = exclusive;
    }

    /**
     * Writes the isFavorite field; the parameter name drops the "is" prefix.
     */
    public void setFavorite(boolean favorite) {
        isFavorite = favorite;
    }

    public void setFinalPriceInCentsChaordic(int finalPriceInCentsChaordic) {
        this.finalPriceInCentsChaordic = finalPriceInCentsChaordic;
    }

    public void setFinalPriceWithoutPaymentBenefitDiscount(int finalPriceWithoutPaymentBenefitDiscount) {
        this.finalPriceWithoutPaymentBenefitDiscount = finalPriceWithoutPaymentBenefitDiscount;
    }

    public void setFirstSku(String firstSku) {
        this.firstSku = firstSku;
    }

    public void setFreeShipping(boolean freeShipping) {
        this.freeShipping = freeShipping;
    }

    public void setFullText(String fullText) {
        this.fullText = fullText;
    }

    public void setGenders(ArrayList<String> genders) {
        this.genders = genders;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Stores the URL unchanged; any size parameter is applied later by getImage.
     */
    public void setImage(final String image) {
        this.image = image;
    }

    public void setImagesChaordic(ProductImagesResponse imagesChaordic) {
        this.imagesChaordic = imagesChaordic;
    }

    public void setIndex(double index) {
        this.index = index;
    }

    /**
     * Writes only installment, which getInstallment checks first. The installments fallback has no
     * setter here.
     */
    public void setInstallment(Installment installment) {
        this.installment = installment;
    }

    public void setListPrice(int listPrice) {
        this.listPrice = listPrice;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPaymentMethod(String paymentMethod) {
        this.paymentMethod = paymentMethod;
    }

    public void setPaymentMethodInstallment(int paymentMethodInstallment) {
        this.paymentMethodInstallment = paymentMethodInstallment;
    }

    public void setPhraseText(String phraseText) {
        this.phraseText = phraseText;
    }

    public void setPreSale(boolean preSale) {
        this.preSale = preSale;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    public void setProductType(String productType) {
        this.productType = productType;
    }

    public void setRelease(boolean release) {
        this.release = release;
    }

    public void setReviewCount(int reviewCount) {
        this.reviewCount = reviewCount;
    }

    public void setReviewStars(double reviewStars) {
        this.reviewStars = reviewStars;
    }

    public void setSalePrice(int salePrice) {
        this.salePrice = salePrice;
    }

    public void setScore(double score) {
        this.score = score;
    }

    public void setSellerId(String sellerId) {
        this.sellerId = sellerId;
    }

    public void setStamps(List<StampResponse> stamps) {
        this.stamps = stamps;
    }

    public void setStampsChaordic(List<StampResponse> stampsChaordic) {
        this.stampsChaordic = stampsChaordic;
    }

    public void setStartingAt(int startingAt) {
        this.startingAt = startingAt;
    }

    public void setSuggest(List<ProductSuggestResponse> productSuggestResponse) {
        this.productSuggestResponse = productSuggestResponse;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public void setTrackingUrl(String trackingUrl) {
        this.trackingUrl = trackingUrl;
    }
}
