/*
 * Describes one line of a cart as a serializable bean: product identity, quantity limits, package
 * dimensions and weight, seller, department, pricing, personalization, delivery flags and any
 * errors attached to the line. It only stores values, and no method computes, validates or relates
 * one field to another. Getters hand back the stored objects and lists themselves, so a caller
 * that changes a returned list changes this item. Several fields can be read but have no setter
 * here.
 */
package talbetra.com.napps.model.cart;

import br.com.talbetra.productlist.model.Stamp;

import java.util.List;

import talbetra.com.napps.model.Seller;
import talbetra.com.napps.model.departments.Department;
import talbetra.com.napps.model.pdp.ProductPersonalization;

/**
 * Java serialization writes every non-transient field, so each object held here at run time must
 * itself be serializable, or writing the item throws NotSerializableException.
 */
public class CartItem implements java.io.Serializable {

    private int additionalDeliveryDays;
    /**
     * Stored separately from errors, and nothing here keeps this count equal to the list size, so
     * a list of three errors can sit beside a count of zero.
     */
    private int countErrors;
    private Department department;
    /**
     * Depth, height, width and weight are plain doubles with no unit or range check, and each
     * reads as zero when never set.
     */
    private double depth;
    private boolean enabled;
    private boolean freeShipping;
    private List<br.com.talbetra.model.Error> errors = null;
    private double height;
    private String id;
    /**
     * The field name already starts with is, so the accessors become isIsPreSale and setIsPreSale,
     * whose JavaBeans property name is isPreSale. Renaming either side changes what name-based
     * mappers see.
     */
    private boolean isPreSale;
    /**
     * No check ties quantity to this limit: setQuantity accepts 12 while maxQuantity is 10, and it
     * also accepts a negative number.
     */
    private int maxQuantity;
    private List<ProductPersonalization> personalizations;
    private int quantity;
    private Seller seller;
    private String sku;
    private List<Stamp> stamps;
    private double weight;
    /**
     * Held independently of weight, with no conversion between them, so setting one leaves the
     * other unchanged.
     */
    private double weightInKg;
    private double width;
    /**
     * From here to giftWrapping the fields have getters but no setters in this class, so they keep
     * null, false or zero unless something writes the fields directly.
     */
    private String name;
    private Prices prices;
    private talbetra.com.napps.model.checkout.Brand brand;
    private talbetra.com.napps.model.Benefit benefit;
    private List<talbetra.com.napps.model.myorders.Custom> custom;
    private talbetra.com.napps.model.Images images;
    private boolean talbetraDelivery;
    private Prices personalizationTotalPrices;
    private GiftWrapping giftWrapping;

    public int getAdditionalDeliveryDays() {
        return additionalDeliveryDays;
    }

    public int getCountErrors() {
        return countErrors;
    }

    public Department getDepartment() {
        return department;
    }

    public double getDepth() {
        return depth;
    }

    public List<br.com.talbetra.model.Error> getErrors() {
        return errors;
    }

    public double getHeight() {
        return height;
    }

    public String getId() {
        return id;
    }

    public int getMaxQuantity() {
        return maxQuantity;
    }

    public List<ProductPersonalization> getPersonalizations() {
        return personalizations;
    }

    public int getQuantity() {
        return quantity;
    }

    public Seller getSeller() {
        return seller;
    }

    public String getSku() {
        return sku;
    }

    public List<Stamp> getStamps() {
        return stamps;
    }

    public double getWeight() {
        return weight;
    }

    public double getWeightInKg() {
        return weightInKg;
    }

    public double getWidth() {
        return width;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean isFreeShipping() {
        return freeShipping;
    }

    public boolean isIsPreSale() {
        return isPreSale;
    }

    public void setAdditionalDeliveryDays(int additionalDeliveryDays) {
        this.additionalDeliveryDays = additionalDeliveryDays;
    }

    public void setCountErrors(int countErrors) {
        this.countErrors = countErrors;
    }

    public void setDepartment(Department department) {
        this.department = department;
    }

    public void setDepth(double depth) {
        this.depth = depth;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setErrors(List<br.com.talbetra.model.Error> errors) {
        this.errors = errors;
    }

    public void setFreeShipping(boolean freeShipping) {
        this.freeShipping = freeShipping;
    }

    public void setHeight(double height) {
        this.height = height;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsPreSale(boolean isPreSale) {
        this.isPreSale = isPreSale;
    }

    public void setMaxQuantity(int maxQuantity) {
        this.maxQuantity = maxQuantity;
    }

    public void setPersonalizations(List<ProductPersonalization> personalizations) {
        this.personalizations = personalizations;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public void setSeller(Seller seller) {
        this.seller = seller;
    }

    public void setSku(String sku) {
        this.sku = sku;
    }

    public void setStamps(List<Stamp> stamps) {
        this.stamps = stamps;
    }

    public void setWeight(double weight) {
        this.weight = weight;
    }

    public void setWeightInKg(double weightInKg) {
        this.weightInKg = weightInKg;
    }

    public void setWidth(double width) {
        this.width = width;
    }

    public String getName() {
        return name;
    }

    public Prices getPrices() {
        return prices;
    }

    public talbetra.com.napps.model.checkout.Brand getBrand() {
        return brand;
    }

    public talbetra.com.napps.model.Benefit getBenefit() {
        return benefit;
    }

    public List<talbetra.com.napps.model.myorders.Custom> getCustom() {
        return custom;
    }

    public talbetra.com.napps.model.Images getImages() {
        return images;
    }

    public boolean isTalbetraDelivery() {
        return talbetraDelivery;
    }

    public Prices getPersonalizationTotalPrices() {
        return personalizationTotalPrices;
    }

    public GiftWrapping getGiftWrapping() {
        return giftWrapping;
    }
}
