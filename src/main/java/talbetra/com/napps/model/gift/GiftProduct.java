/*
 * Holds one gift item offered with a purchase: its SKU, seller, colour, size, sale price in cents,
 * and flags for availability and selection. It is a plain Serializable bean whose setters store
 * each value as given, without checks.
 */
package talbetra.com.napps.model.gift;

import java.io.Serializable;

import talbetra.com.napps.model.pdp.Color;
import talbetra.com.napps.model.pdp.Size;

public class GiftProduct implements Serializable {

    private boolean available;
    private Color color;
    /**
     * Price as an int count of cents, so 1999 stands for 19.99 of the currency unit; nothing here
     * rounds or converts it.
     */
    private int saleInCents;
    /**
     * Selection is kept on the item itself and changes only through setSelected.
     */
    private boolean selected;
    private String sellerId;
    private Size size;
    private String sku;
    /**
     * name and images have getters but no setters in this class, so nothing here assigns them.
     */
    private String name;
    private talbetra.com.napps.model.Images images;

    public Color getColor() {
        return color;
    }

    public int getSaleInCents() {
        return saleInCents;
    }

    public String getSellerId() {
        return sellerId;
    }

    public Size getSize() {
        return size;
    }

    public String getSku() {
        return sku;
    }

    public boolean isAvailable() {
        return available;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setAvailable(boolean available) {
        this.available = available;
    }

    public void setColor(Color color) {
        this.color = color;
    }

    public void setSaleInCents(int saleInCents) {
        this.saleInCents = saleInCents;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setSellerId(String sellerId) {
        this.sellerId = sellerId;
    }

    public void setSize(Size size) {
        this.size = size;
    }

    public void setSku(String sku) {
        this.sku = sku;
    }

    public String getName() {
        return name;
    }

    public talbetra.com.napps.model.Images getImages() {
        return images;
    }
}
