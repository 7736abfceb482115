/*
 * Holds a shipping price in integer cents and a free-shipping flag; with no @SerializedName, both
 * map to JSON keys equal to the field names.
 */
package talbetra.com.napps.model.checkout;

import java.io.Serializable;

public class NCardShipping implements Serializable {
    /**
     * Nothing ties the two fields together, so an entry with freeShipping true can still carry a
     * non-zero priceInCents as set.
     */
    private int priceInCents;
    private boolean freeShipping;

    public int getPriceInCents() {
        return priceInCents;
    }

    public void setPriceInCents(int priceInCents) {
        this.priceInCents = priceInCents;
    }

    public boolean isFreeShipping() {
        return freeShipping;
    }

    public void setFreeShipping(boolean freeShipping) {
        this.freeShipping = freeShipping;
    }
}
