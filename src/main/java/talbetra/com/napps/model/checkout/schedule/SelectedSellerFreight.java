/*
 * Records the shipping option picked for one seller: a shipping type, a price in cents, a seller
 * id and optional CollectOnZenmeroInfo. The two Shipping-based constructors copy the type and
 * price from the chosen Shipping. sellerId is set only through its setter.
 */
package talbetra.com.napps.model.checkout.schedule;

import br.com.talbetra.feature_pickup_store.model.CollectOnZenmeroInfo;

import java.io.Serializable;

import talbetra.com.napps.model.checkout.Shipping;

public class SelectedSellerFreight implements Serializable {

    private CollectOnZenmeroInfo collectOnZenmeroInfo;

    /**
     * A primitive int, so it reads 0 when built with the empty constructor and never set.
     */
    private int priceInCents;

    private String sellerId;

    private String shippingType;

    public SelectedSellerFreight() {
        //Empty Constructor
    }

    public CollectOnZenmeroInfo getCollectOnZenmeroInfo() {
        return collectOnZenmeroInfo;
    }

    public int getPriceInCents() {
        return priceInCents;
    }

    public String getSellerId() {
        return sellerId;
    }

    public String getShippingType() {
        return shippingType;
    }

    public void setCollectOnZenmeroInfo(CollectOnZenmeroInfo collectOnZenmeroInfo) {
        this.collectOnZenmeroInfo = collectOnZenmeroInfo;
    }

    public void setPriceInCents(int priceInCents) {
        this.priceInCents = priceInCents;
    }

    public void setSellerId(String sellerId) {
        this.sellerId = sellerId;
    }

    public void setShippingType(String shippingType) {
        this.shippingType = shippingType;
    }

    /**
     * Reads from shippingChoice at once, so a null argument throws NullPointerException;
     * collectOnZenmeroInfo and sellerId stay null.
     */
    public SelectedSellerFreight(Shipping shippingChoice) {
        this.shippingType = shippingChoice.getShippingType();
        this.priceInCents = shippingChoice.getPriceInCents();
    }

    /**
     * Copies the same type and price as the one-argument constructor, then stores the collect info
     * reference it receives, which may be null.
     */
    public SelectedSellerFreight(Shipping shippingChoice, CollectOnZenmeroInfo collectOnZenmeroInfo) {
        this.shippingType = shippingChoice.getShippingType();
        this.priceInCents = shippingChoice.getPriceInCents();
        this.collectOnZenmeroInfo = collectOnZenmeroInfo;
    }
}
