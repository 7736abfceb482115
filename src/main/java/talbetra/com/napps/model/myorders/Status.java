/*
 * One entry in an order's status history: the status text, when it was created, which order and
 * store it belongs to, an id, and whether exchange is allowed.
 */
package talbetra.com.napps.model.myorders;

import java.io.Serializable;

public class Status implements Serializable {

    /**
     * createdAt is a plain string; nothing here parses it or orders entries by it.
     */
    private String createdAt;
    private String orderCode;
    private String status;
    private String storeId;
    private String uid;
    /**
     * False unless set.
     */
    private boolean availableForExchange;

    public String getCreatedAt() {
        return createdAt;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public String getStatus() {
        return status;
    }

    public String getStoreId() {
        return storeId;
    }

    public String getUid() {
        return uid;
    }

    public boolean isAvailableForExchange() {
        return availableForExchange;
    }

    public void setAvailableForExchange(boolean availableForExchange) {
        this.availableForExchange = availableForExchange;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
