/*
 * Serializable pair of cent amounts: a discount and a final price.
 */
package talbetra.com.napps.model.cart;

import java.io.Serializable;

public class NCardPrice implements Serializable {

	private int discountInCents;
	private int finalInCents;

    /**
     * Delegates to the two-argument constructor, so a default instance states zero discount and
     * zero final price explicitly.
     */
    public NCardPrice() {
        this(0, 0);
    }

    public NCardPrice(int discountInCents, int finalInCents) {
        this.discountInCents = discountInCents;
        this.finalInCents = finalInCents;
    }

    public int getDiscountInCents() {
        return discountInCents;
    }

    public int getFinalInCents() {
        return finalInCents;
    }

    public void setDiscountInCents(int discountInCents) {
        this.discountInCents = discountInCents;
    }

    public void setFinalInCents(int finalInCents) {
        this.finalInCents = finalInCents;
    }
}
