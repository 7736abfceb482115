/*
 * Serializable line of a return request: the returned SKU, an optional replacement SKU, reason ids
 * with a description, and a quantity. equals and hashCode use returnedSku alone.
 */
package talbetra.com.napps.model.rma;

import java.io.Serializable;

public class RmaProduct implements Serializable {

    private String returnedSku;
    private String newSku;
    private String rmaReasonId;
    private String rmaSubReasonId;
    private String rmaReasonDescription;
    private int quantity;

    /**
     * Leaves newSku and the reason fields null and quantity at 0.
     */
    public RmaProduct(String returnedSku) {
        this.returnedSku = returnedSku;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        RmaProduct that = (RmaProduct) o;

        // Entries with the same returnedSku are equal even if their quantity or reasons differ, so
        // a HashSet keeps only one of them. A null SKU matches only null, and the getClass test
        // keeps subclasses from matching.
        return returnedSku != null ? returnedSku.equals(that.returnedSku) : that.returnedSku == null;
    }

    public String getNewSku() {
        return newSku;
    }

    public int getQuantity() {
        return quantity;
    }

    public String getReturnedSku() {
        return returnedSku;
    }

    public String getRmaReasonDescription() {
        return rmaReasonDescription;
    }

    public String getRmaReasonId() {
        return rmaReasonId;
    }

    public String getRmaSubReasonId() {
        return rmaSubReasonId;
    }

    @Override
    public int hashCode() {
        return returnedSku != null ? returnedSku.hashCode() : 0;
    }

    public void setNewSku(String newSku) {
        this.newSku = newSku;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    /**
     * hashCode follows returnedSku, so change it only while the object is outside any hash-based
     * set or map.
     */
    public void setReturnedSku(String returnedSku) {
        this.returnedSku = returnedSku;
    }

    public void setRmaReasonDescription(String rmaReasonDescription) {
        this.rmaReasonDescription = rmaReasonDescription;
    }

    public void setRmaReasonId(String rmaReasonId) {
        this.rmaReasonId = rmaReasonId;
    }

    public void setRmaSubReasonId(String rmaSubReasonId) {
        this.rmaSubReasonId = rmaSubReasonId;
    }
}
