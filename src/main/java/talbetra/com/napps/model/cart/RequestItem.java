/*
 * Describes one item in an add-to-cart request: SKU, quantity, seller, personalizations and an
 * interactive-discount flag, all stored without validation.
 */
package talbetra.com.napps.model.cart;

import java.util.List;

import talbetra.com.napps.network.api.model.request.ProductPersonalizationRequest;

public class RequestItem {

    private boolean interactiveDiscount;
    private List<ProductPersonalizationRequest> personalizations;
    private int quantity;
    /**
     * The seller is a plain int here, while CartItem holds a Seller object, so building a request
     * from a cart line needs an explicit mapping. An unset value reads as 0.
     */
    private int seller;
    private String sku;

    public List<ProductPersonalizationRequest> getPersonalizations() {
        return personalizations;
    }

    public int getQuantity() {
        return quantity;
    }

    public int getSeller() {
        return seller;
    }

    public String getSku() {
        return sku;
    }

    public boolean isInteractiveDiscount() {
        return interactiveDiscount;
    }

    public void setInteractiveDiscount(boolean interactiveDiscount) {
        this.interactiveDiscount = interactiveDiscount;
    }

    public void setPersonalizations(List<ProductPersonalizationRequest> personalizations) {
        this.personalizations = personalizations;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public void setSeller(int seller) {
        this.seller = seller;
    }

    public void setSku(String sku) {
        this.sku = sku;
    }
}
