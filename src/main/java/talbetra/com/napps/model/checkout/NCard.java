/*
 * Reports whether ncard was used and the total discount it gave in integer cents, under the JSON
 * keys "used" and "totalDiscountInCents".
 */
package talbetra.com.napps.model.checkout;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class NCard implements Serializable {
    @SerializedName("used")
    private boolean used;

    @SerializedName("totalDiscountInCents")
    private int totalDiscountInCents;

    /**
     * Builds a value directly from both fields; the no-argument constructor below leaves used
     * false and the discount 0.
     */
    public NCard(boolean used, int totalDiscountInCents) {
        this.used = used;
        this.totalDiscountInCents = totalDiscountInCents;
    }

    public NCard(){}

    public boolean isUsed() {
        return used;
    }

    public void setUsed(boolean used) {
        this.used = used;
    }

    public int getTotalDiscountInCents() {
        return totalDiscountInCents;
    }

    public void setTotalDiscountInCents(int totalDiscountInCents) {
        this.totalDiscountInCents = totalDiscountInCents;
    }
}
