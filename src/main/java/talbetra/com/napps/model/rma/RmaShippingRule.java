/*
 * Serializable rule for one delivery: its shipping stage text, whether it may be cancelled, and
 * RmaProductRule entries per SKU. equals and hashCode use deliveryId only, so the rule acts as a
 * key per delivery.
 */
package talbetra.com.napps.model.rma;

import java.io.Serializable;
import java.util.List;

public class RmaShippingRule implements Serializable {

    private String deliveryId;
    private String shippingStage;
    private boolean allowCancel;
    private List<RmaProductRule> products;

    /**
     * Leaves deliveryId null, so all rules built this way are equal to each other until
     * setDeliveryId is called.
     */
    public RmaShippingRule() {
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        RmaShippingRule that = (RmaShippingRule) o;

        return deliveryId != null ? deliveryId.equals(that.deliveryId) : that.deliveryId == null;
    }

    public String getDeliveryId() {
        return deliveryId;
    }

    public List<RmaProductRule> getProducts() {
        return products;
    }

    public String getShippingStage() {
        return shippingStage;
    }

    @Override
    public int hashCode() {
        return deliveryId != null ? deliveryId.hashCode() : 0;
    }

    public boolean isAllowCancel() {
        return allowCancel;
    }

    public void setAllowCancel(boolean allowCancel) {
        this.allowCancel = allowCancel;
    }

    /**
     * hashCode follows deliveryId, so don't change it while the rule sits in a hash-based set or
     * map.
     */
    public void setDeliveryId(String deliveryId) {
        this.deliveryId = deliveryId;
    }

    public void setProducts(List<RmaProductRule> products) {
        this.products = products;
    }

    public void setShippingStage(String shippingStage) {
        this.shippingStage = shippingStage;
    }

    public RmaShippingRule(String deliveryId) {
        this.deliveryId = deliveryId;
    }
}
