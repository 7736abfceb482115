/*
 * Holds whether gift wrapping is supported and its unit price in cents.
 */
package talbetra.com.napps.model.config;

public class GiftWrapping {

    private boolean isSupported;

    private int unitPriceInCents;

    public int getUnitPriceInCents() {
        return unitPriceInCents;
    }

    public boolean isSupported() {
        return isSupported;
    }

    /**
     * Writes isSupported; the setter drops the "is" prefix to pair with isSupported().
     */
    public void setSupported(boolean supported) {
        isSupported = supported;
    }

    public void setUnitPriceInCents(int unitPriceInCents) {
        this.unitPriceInCents = unitPriceInCents;
    }
}
