/*
 * Serializable holder for gift-wrap prices in whole cents, with flags for whether wrapping is
 * offered and whether it is chosen. Values are stored as given, and no total is computed from the
 * unit price.
 */
package talbetra.com.napps.model.cart;

import java.io.Serializable;

public class GiftWrapping implements Serializable {

    private int totalPriceInCents;
    private int unitPriceInCents;
    /**
     * The fields keep the is prefix while the setters drop it, so a serializer keyed on field
     * names uses isSelected and isSupported as keys.
     */
    private boolean isSelected;
    private boolean isSupported;


    public int getTotalPriceInCents() {
        return totalPriceInCents;
    }

    public int getUnitPriceInCents() {
        return unitPriceInCents;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public boolean isSupported() {
        return isSupported;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setSupported(boolean supported) {
        isSupported = supported;
    }

    public void setTotalPriceInCents(int totalPriceInCents) {
        this.totalPriceInCents = totalPriceInCents;
    }

    public void setUnitPriceInCents(int unitPriceInCents) {
        this.unitPriceInCents = unitPriceInCents;
    }
}
