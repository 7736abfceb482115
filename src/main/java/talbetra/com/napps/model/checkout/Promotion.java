/*
 * Holds one promotion: its id, name and image, a type and unit, an amount and a discount in cents,
 * an installment count, a payment method, gift products and SKUs, and free-form string properties.
 * It is a serializable bean whose values are only stored, never computed or cross-checked. Several
 * fields are public, so they can be read or written directly as well as through the accessors.
 */
package talbetra.com.napps.model.checkout;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

import talbetra.com.napps.model.gift.GiftProduct;

public class Promotion implements Serializable {

    /**
     * These public fields bypass the setters, so any rule added to a setter will not cover direct
     * writes.
     */
    public int amount;
    /**
     * An int of cents tops out at 2,147,483,647, which is 21,474,836.47 in whole units; larger
     * totals overflow to negative values.
     */
    public int discountInCents;
    private List<GiftProduct> giftItems;
    private List<String> giftSkus;
    public int numberOfInstallments;
    private String paymentMethod;
    public String promotionId;
    public String promotionImage;
    public String promotionName;
    /**
     * Declared as HashMap rather than Map, so setProperties accepts only a HashMap or a subclass,
     * and callers holding another Map must copy it first.
     */
    private HashMap<String, String> properties;
    /**
     * Kept separately from giftSkus, and nothing checks that the selected SKUs appear in that list
     * or are unique.
     */
    private List<String> selectedGiftSkus;
    public String type;
    public String unit;

    public int getAmount() {
        return amount;
    }

    public int getDiscountInCents() {
        return discountInCents;
    }

    public List<GiftProduct> getGiftItems() {
        return giftItems;
    }

    public List<String> getGiftSkus() {
        return giftSkus;
    }

    public int getNumberOfInstallments() {
        return numberOfInstallments;
    }

    public String getPaymentMethod() {
        return paymentMethod;
    }

    public String getPromotionId() {
        return promotionId;
    }

    public String getPromotionImage() {
        return promotionImage;
    }

    public String getPromotionName() {
        return promotionName;
    }

    public HashMap<String, String> getProperties() {
        return properties;
    }

    public List<String> getSelectedGiftSkus() {
        return selectedGiftSkus;
    }

    public String getType() {
        return type;
    }

    public String getUnit() {
        return unit;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public void setDiscountInCents(int discountInCents) {
        this.discountInCents = discountInCents;
    }

    public void setGiftItems(List<GiftProduct> giftItems) {
        this.giftItems = giftItems;
    }

    public void setGiftSkus(List<String> giftSkus) {
        this.giftSkus = giftSkus;
    }

    public void setNumberOfInstallments(int numberOfInstallments) {
        this.numberOfInstallments = numberOfInstallments;
    }

    public void setPaymentMethod(String paymentMethod) {
        this.paymentMethod = paymentMethod;
    }

    public void setPromotionId(String promotionId) {
        this.promotionId = promotionId;
    }

    public void setPromotionImage(String promotionImage) {
        this.promotionImage = promotionImage;
    }

    public void setPromotionName(String promotionName) {
        this.promotionName = promotionName;
    }

    public void setProperties(HashMap<String, String> properties) {
        this.properties = properties;
    }

    public void setSelectedGiftSkus(List<String> selectedGiftSkus) {
        this.selectedGiftSkus = selectedGiftSkus;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }
}
