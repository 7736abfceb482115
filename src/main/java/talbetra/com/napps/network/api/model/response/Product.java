/*
 * Holds one product as bound from JSON by field name, with @SerializedName renaming several keys.
 * Two parallel sets of price, installment, stamp and image fields exist: the plain ones and the
 * Chaordic-suffixed ones, which read the keys finalPriceInCents, listPriceInCents,
 * discountPercentage, installmentsChaordic, allStamps and images. Every accessor returns or stores
 * its field as-is except getImage, which passes the stored URL through addResize. Being
 * Serializable lets a whole instance, with its nested lists, be written by Java serialization when
 * every nested type also supports it.
 */
package talbetra.com.napps.network.api.model.response;

import androidx.annotation.Keep;

import br.com.talbetra.model.response.product.ProductAggregatedNumberResponse;
import br.com.talbetra.model.response.product.ProductAggregatedStringResponse;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@Keep
public class Product implements Serializable {

    /**
     * The JSON key is sku, while the Java name and its accessors use firstSku.
     */
    @SerializedName("sku")
    private String firstSku;

    private String id;
    private String code;
    private String thumb;
    private String image;

    private String productCode;

    private boolean preSale;
    private boolean available;
    private String productType;
    private boolean active;
    private String department;
    private String name;
    private String fullText;
    private String description;
    private String phraseText;
    private double score;

    private double reviewStars;

    private int reviewCount;
    private String colorCode;
    private String colorName;
    /**
     * The annotation repeats the field name, so the key stays sellerId even if the field is
     * renamed.
     */
    @SerializedName("sellerId")
    private String sellerId;
    private String trackingUrl;
    /**
     * These price fields are plain ints whose unit is not stated here, unlike the fields whose
     * keys end in InCents.
     */
    private int startingAt;
    private int salePrice;
    private int listPrice;
    private int discountPercent;
    private boolean freeShipping;
    private int discountPrice;
    private boolean release;
    /**
     * Null until filled; the setter takes an ArrayList but getGenders hands it out as a List, so
     * callers must check for null.
     */
    private ArrayList<String> genders = null;
    private List<Suggest> suggest = null;
    private List<StampResponse> stamps;
    private double index;
    private boolean customizable;
    private String brand;
    /**
     * Variant entries by size and SKU; null until filled, and getChildrens returns this same list
     * object.
     */
    private ArrayList<ProductChild> childrens = null;
    private List<ProductAggregatedStringResponse> aggregatedStrings = null;
    private List<ProductAggregatedNumberResponse> aggregatedNumbers = null;
    private Installment installment;
    /**
     * Starts false; JSON binding uses the field name isFavorite, while the accessors are
     * isFavorite and setFavorite.
     */
    private boolean isFavorite = false;

    /**
     * Filled from the key finalPriceInCents, a value kept apart from salePrice and discountPrice.
     */
    @SerializedName("finalPriceInCents")
    private int finalPriceInCentsChaordic;

    @SerializedName("listPriceInCents")
    private int listPriceInCentsChaordic;

    @SerializedName("discountPercentage")
    private int discountPercentChaordic;

    /**
     * A second installment object, independent of installment; here the key matches the field
     * name.
     */
    @SerializedName("installmentsChaordic")
    private Installment installmentsChaordic;

    /**
     * Filled from allStamps; the stamps list above stays separate.
     */
    @SerializedName("allStamps")
    private List<StampResponse> stampsChaordic;

    /**
     * Filled from the images key as an Images object; it is unrelated to the image string that
     * getImage resizes.
     */
    @SerializedName("images")
    private Images imagesChaordic;

    private boolean exclusive;

    /**
     * Appends a resize=544:* query parameter unless the string already contains resize= anywhere.
     * With a ? present it adds &resize=544:*, otherwise ?resize=544:*. Examples: a.jpg becomes
     * a.jpg?resize=544:*, a.jpg?v=2 becomes a.jpg?v=2&resize=544:*, and a.jpg?resize=100 comes
     * back unchanged. Null is returned as null. Being static, it can be applied to any URL, not
     * only this product's image.
     */
    public static String addResize(String image) {
        if (image != null) {
            // This test keeps an already sized URL from gaining a second resize parameter.
            if (!image.contains("resize=")) {
                // A ? means a query string already exists, so the new parameter must be joined
                // with & instead.
                if (image.contains("?")) {
                    image = image.concat("&resize=544:*");
                } else {
                    image = image.concat("?resize=544:*");
                }
            }
        }

        return image;
    }

    /**
     * Returns the stored list or null; no copy is made.
     */
    public List<ProductAggregatedNumberResponse> getAggregatedNumbers() {
        return aggregatedNumbers;
    }

    public List<ProductAggregatedStringResponse> getAggregatedStrings() {
        return aggregatedStrings;
    }

    public String getBrand() {
        return brand;
    }

    public List<ProductChild> getChildrens() {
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

    public String getFirstSku() {
        return firstSku;
    }

    public String getFullText() {
        return fullText;
    }

    public List<String> getGenders() {
        return genders;
    }

    public String getId() {
        return id;
    }

    /**
     * Returns a resized copy on each call without writing it back, so the field set by setImage
     * keeps the raw URL; a null image gives null.
     */
    public String getImage() {

        return addResize(image);

    }

    public Images getImagesChaordic() {
        return imagesChaordic;
    }

    public double getIndex() {
        return index;
    }

    /**
     * Returns the object filled from the installment key; getInstallmentsChaordic gives the other
     * one, and either may be null.
     */
    public Installment getInstallment() {
        return installment;
    }

    public Installment getInstallmentsChaordic() {
        return installmentsChaordic;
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

    public List<Suggest> getSuggest() {
        return suggest;
    }

    /**
     * Unlike getImage, the thumbnail URL is returned without a resize parameter.
     */
    public String getThumb() {
        return thumb;
    }

    public String getTrackingUrl() {
        return trackingUrl;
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

    public void setAggregatedNumbers(List<ProductAggregatedNumberResponse> aggregatedNumbers) {
        this.aggregatedNumbers = aggregatedNumbers;
    }

    public void setAggregatedStrings(List<ProductAggregatedStringResponse> aggregatedStrings) {
        this.aggregatedStrings = aggregatedStrings;
    }

    public void setAvailable(boolean available) {
        this.available = available;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    /**
     * Requires an ArrayList although getChildrens returns a List, so a list taken from
     * getChildrens cannot be passed back without a cast or copy.
     */
    public void setChildrens(ArrayList<ProductChild> childrens) {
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
     * Writes isFavorite; it is the only setter whose name does not follow its field name.
     */
    public void setFavorite(boolean favorite) {
        isFavorite = favorite;
    }

    public void setFinalPriceInCentsChaordic(int finalPriceInCentsChaordic) {
        this.finalPriceInCentsChaordic = finalPriceInCentsChaordic;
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
     * Stores the URL unchanged; the resize parameter is added only when getImage reads it.
     */
    public void setImage(String image) {
        this.image = image;
    }

    public void setImagesChaordic(Images imagesChaordic) {
        this.imagesChaordic = imagesChaordic;
    }

    public void setIndex(double index) {
        this.index = index;
    }

    public void setInstallment(Installment installment) {
        this.installment = installment;
    }

    public void setInstallmentsChaordic(Installment installmentsChaordic) {
        this.installmentsChaordic = installmentsChaordic;
    }

    public void setListPrice(int listPrice) {
        this.listPrice = listPrice;
    }

    public void setListPriceInCentsChaordic(int listPriceInCentsChaordic) {
        this.listPriceInCentsChaordic = listPriceInCentsChaordic;
    }

    public void setName(String name) {
        this.name = name;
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

    public void setSuggest(List<Suggest> suggest) {
        this.suggest = suggest;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public void setTrackingUrl(String trackingUrl) {
        this.trackingUrl = trackingUrl;
    }
}
