/*
 * Product line inside an order shipment, extending BaseProduct with quantity, name, type, brand,
 * department, prices, personalizations, gift wrapping and benefits. Equality and hashing use only
 * the inherited sku, so two lines for the same SKU with different quantities count as the same
 * object in sets and as map keys.
 */
package talbetra.com.napps.model.myorders;

import java.util.List;

import talbetra.com.napps.model.BaseProduct;
import talbetra.com.napps.model.Benefit;
import talbetra.com.napps.model.cart.GiftWrapping;
import talbetra.com.napps.model.cart.Prices;
import talbetra.com.napps.model.checkout.Brand;
import talbetra.com.napps.model.checkout.ProductType;
import talbetra.com.napps.model.departments.Department;
import talbetra.com.napps.model.pdp.ProductPersonalization;

public class OrderProduct extends BaseProduct {

    /**
     * The explicit null matches the default; custom stays null until it is set.
     */
    private List<Custom> custom = null;
    private Department department;
    private Brand brand;
    private String productName;
    private ProductType productType;
    private int quantity;
    /**
     * prices and totalPersonalizations share the Prices type; totalPriceInCents is a separate int
     * and is not computed from them or from quantity.
     */
    private Prices prices;
    private Prices totalPersonalizations;
    private int totalPriceInCents;
    private Benefit benefits;
    private GiftWrapping giftWrapping;
    private List<ProductPersonalization> personalizations;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Using getClass rather than instanceof means a subclass of OrderProduct never equals a
        // plain OrderProduct, which keeps equals symmetric.
        if (o == null || getClass() != o.getClass()) return false;

        OrderProduct that = (OrderProduct) o;

        // sku comes from BaseProduct; two null SKUs compare equal, so lines that lack a SKU all
        // collapse into one entry in a HashSet.
        return sku != null ? sku.equals(that.sku) : that.sku == null;

    }

    public Benefit getBenefits() {
        return benefits;
    }

    public Brand getBrand() {
        return brand;
    }

    /**
     * Returns the stored list, not a copy, and it may be null.
     */
    public List<Custom> getCustom() {
        return custom;
    }

    public Department getDepartment() {
        return department;
    }

    public GiftWrapping getGiftWrapping() {
        return giftWrapping;
    }

    public List<ProductPersonalization> getPersonalizations() {
        return personalizations;
    }

    public Prices getPrices() {
        return prices;
    }

    public String getProductName() {
        return productName;
    }

    public ProductType getProductType() {
        return productType;
    }

    public int getQuantity() {
        return quantity;
    }

    public Prices getTotalPersonalizations() {
        return totalPersonalizations;
    }

    public int getTotalPriceInCents() {
        return totalPriceInCents;
    }

    @Override
    public int hashCode() {
        // Must stay in step with equals: hashing sku alone puts equal objects in the same bucket,
        // and a null sku hashes to 0.
        return sku != null ? sku.hashCode() : 0;
    }

    public void setBenefits(Benefit benefits) {
        this.benefits = benefits;
    }

    public void setBrand(Brand brand) {
        this.brand = brand;
    }

    public void setCustom(List<Custom> custom) {
        this.custom = custom;
    }

    public void setDepartment(Department department) {
        this.department = department;
    }

    public void setGiftWrapping(GiftWrapping giftWrapping) {
        this.giftWrapping = giftWrapping;
    }

    public void setPersonalizations(List<ProductPersonalization> personalizations) {
        this.personalizations = personalizations;
    }

    public void setPrices(Prices prices) {
        this.prices = prices;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setProductType(ProductType productType) {
        this.productType = productType;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public void setTotalPersonalizations(Prices totalPersonalizations) {
        this.totalPersonalizations = totalPersonalizations;
    }

    public void setTotalPriceInCents(int totalPriceInCents) {
        this.totalPriceInCents = totalPriceInCents;
    }
}
