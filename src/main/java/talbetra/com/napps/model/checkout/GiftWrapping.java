/*
 * Records whether gift wrapping is supported and selected, along with unit and total prices in
 * integer cents.
 */
package talbetra.com.napps.model.checkout;

import java.io.Serializable;

public class GiftWrapping implements Serializable {
    private boolean isSelected;
    private boolean isSupported;
    /**
     * Nothing here ties totalPriceInCents to unitPriceInCents; each is stored as set.
     */
    private int totalPriceInCents;
    private int unitPriceInCents;

    public int getTotalPriceInCents() {
        return totalPriceInCents;
    }

    public int getUnitPriceInCents() {
        return unitPriceInCents;
    }

    public boolean isIsSupported() {
        return isSupported;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setIsSupported(boolean isSupported) {
        this.isSupported = isSupported;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setTotalPriceInCents(int totalPriceInCents) {
        this.totalPriceInCents = totalPriceInCents;
    }

    public void setUnitPriceInCents(int unitPriceInCents) {
        this.unitPriceInCents = unitPriceInCents;
    }
}
