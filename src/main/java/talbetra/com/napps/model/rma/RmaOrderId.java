/*
 * Serializable key for an order, built from order number, store id, country and origin. It does
 * not override equals or hashCode, so two instances with the same values compare unequal and act
 * as different keys in hash maps.
 */
package talbetra.com.napps.model.rma;

import java.io.Serializable;

public class RmaOrderId implements Serializable {

    private String orderNumber;
    private String storeId;
    private String country;
    private String origin;

    public RmaOrderId() {
    }

    public String getCountry() {
        return country;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public String getOrigin() {
        return origin;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public void setOrigin(String origin) {
        this.origin = origin;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    /**
     * Sets three of the four fields; origin stays null until setOrigin is called.
     */
    public RmaOrderId(String orderNumber, String storeId, String country) {
        this.orderNumber = orderNumber;
        this.storeId = storeId;
        this.country = country;
    }
}
