/*
 * Describes one delivery option: its type, price in cents, carrier, delivery window, receiver
 * details, address list and timing. A Shipping is either filled field by field through setters or
 * seeded from a SelectedSellerFreight, which copies only the type and the price. The string
 * constants name shippingType values, but nothing here checks that shippingType holds one of them.
 */
package talbetra.com.napps.model.checkout;

import java.io.Serializable;
import java.util.List;

import talbetra.com.napps.model.checkout.schedule.SelectedSellerFreight;

public class Shipping implements Serializable {
    /**
     * Known shippingType values; compare them with equals, because shippingType is a plain String
     * set from outside.
     */
    public static final String CASH_ON_DELIVERY = "CASH_ON_DELIVERY";
    public static final String COLLECT_ON_ZENMERO = "COLLECT_ON_ZENMERO";
    public static final String EXPRESS = "EXPRESS";
    public static final String NORMAL = "NORMAL";
    /**
     * Two constant names differ from their values: PICKUP_KEY holds PICKUP_STORE and SCHEDULE_KEY
     * holds SCHEDULED, so match incoming data by the value.
     */
    public static final String PICKUP_KEY = "PICKUP_STORE";
    public static final String SCHEDULE_KEY = "SCHEDULED";
    public static final String SUPER_EXPRESS = "SUPER_EXPRESS";
    public static final String SUPER_SPORTIVE = "SUPER_SPORTIVE";

    private List<Address> addressList = null;
    private String carrierId;
    private String currency;
    /**
     * Delivery dates are raw strings, with no parsing and no check that the minimum comes before
     * the maximum.
     */
    private String deliveryDateMax;
    private String deliveryDateMin;
    private String deliveryStrategy;
    private String document;
    /**
     * Kept apart from priceInCents; nothing here sets the price to 0 when this flag is true, or
     * sets the flag when the price is 0.
     */
    private boolean freeShipping;
    private NCardShipping ncardShipping;
    /**
     * Price in whole cents of the given currency, so 1599 stands for 15.99.
     */
    private int priceInCents;
    private String receiverDocument;
    private String receiverName;
    private String shippingType;
    private TimeToDelivery timeToDelivery;


    public Shipping() {
    }

    /**
     * Copies only shippingType and priceInCents; every other field stays null, false or 0, so
     * carrier, dates and receiver must be set afterwards when needed.
     */
    public Shipping(SelectedSellerFreight selectedSellerFreight) {
        this.shippingType = selectedSellerFreight.getShippingType();
        this.priceInCents = selectedSellerFreight.getPriceInCents();
    }

    public List<Address> getAddressList() {
        return addressList;
    }

    public String getCarrierId() {
        return carrierId;
    }

    public String getCurrency() {
        return currency;
    }

    public String getDeliveryDateMax() {
        return deliveryDateMax;
    }

    public String getDeliveryDateMin() {
        return deliveryDateMin;
    }

    public String getDeliveryStrategy() {
        return deliveryStrategy;
    }

    public String getDocument() {
        return document;
    }

    public NCardShipping getNcardShipping() {
        return ncardShipping;
    }

    public int getPriceInCents() {
        return priceInCents;
    }

    public String getReceiverDocument() {
        return receiverDocument;
    }

    public String getReceiverName() {
        return receiverName;
    }

    public String getShippingType() {
        return shippingType;
    }

    public TimeToDelivery getTimeToDelivery() {
        return timeToDelivery;
    }

    public boolean isFreeShipping() {
        return freeShipping;
    }

    public void setAddressList(List<Address> addressList) {
        this.addressList = addressList;
    }

    public void setCarrierId(String carrierId) {
        this.carrierId = carrierId;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setDeliveryDateMax(String deliveryDateMax) {
        this.deliveryDateMax = deliveryDateMax;
    }

    public void setDeliveryDateMin(String deliveryDateMin) {
        this.deliveryDateMin = deliveryDateMin;
    }

    public void setDeliveryStrategy(String deliveryStrategy) {
        this.deliveryStrategy = deliveryStrategy;
    }

    public void setDocument(String document) {
        this.document = document;
    }

    public void setFreeShipping(boolean freeShipping) {
        this.freeShipping = freeShipping;
    }

    public void setNcardShipping(NCardShipping ncardShipping) {
        this.ncardShipping = ncardShipping;
    }

    public void setPriceInCents(int priceInCents) {
        this.priceInCents = priceInCents;
    }

    public void setReceiverDocument(String receiverDocument) {
        this.receiverDocument = receiverDocument;
    }

    public void setReceiverName(String receiverName) {
        this.receiverName = receiverName;
    }

    public void setShippingType(String shippingType) {
        this.shippingType = shippingType;
    }

    public void setTimeToDelivery(TimeToDelivery timeToDelivery) {
        this.timeToDelivery = timeToDelivery;
    }
}
