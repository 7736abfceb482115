/*
 * Serializable per-SKU return rule: an available quantity, whether exchange is allowed, and an
 * exchange restriction text. equals and hashCode use sku only, the same pattern RmaProduct uses
 * with returnedSku.
 */
package talbetra.com.napps.model.rma;

import java.io.Serializable;

public class RmaProductRule implements Serializable {

    private String sku;
    private String rmaExchangeRestriction;
    private int quantityAvailable;
    private boolean allowExchange;

    public RmaProductRule(String sku) {
        this.sku = sku;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        RmaProductRule that = (RmaProductRule) o;

        // Two rules for the same sku are equal whatever their quantity or exchange flag. A null
        // sku equals only another null sku and hashes to 0.
        return sku != null ? sku.equals(that.sku) : that.sku == null;
    }

    public int getQuantityAvailable() {
        return quantityAvailable;
    }

    public String getRmaExchangeRestriction() {
        return rmaExchangeRestriction;
    }

    public String getSku() {
        return sku;
    }

    @Override
    public int hashCode() {
        return sku != null ? sku.hashCode() : 0;
    }

    public boolean isAllowExchange() {
        return allowExchange;
    }

    public void setAllowExchange(boolean allowExchange) {
        this.allowExchange = allowExchange;
    }

    public void setQuantityAvailable(int quantityAvailable) {
        this.quantityAvailable = quantityAvailable;
    }

    public void setRmaExchangeRestriction(String rmaExchangeRestriction) {
        this.rmaExchangeRestriction = rmaExchangeRestriction;
    }

    /**
     * Changing sku changes hashCode, so avoid it while the rule is in a hash-based collection.
     */
    public void setSku(String sku) {
        this.sku = sku;
    }
}
