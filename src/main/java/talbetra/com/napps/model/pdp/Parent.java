/*
 * Holds a parent code with its colour or flavour, images, stamps, starting price, availability and
 * visibility flags, and its list of SKUs. getTypeSku reports which attribute kind the SKUs use by
 * asking the first SKU's Attribute for its type, falling back to the size title.
 */
package talbetra.com.napps.model.pdp;

import br.com.talbetra.model.response.stamp.StampResponse;

import com.shoestock.R;

import java.io.Serializable;
import java.util.List;

import talbetra.com.napps.model.Images;

public class Parent implements Serializable {

    /**
     * Unset booleans read as false, so a missing availability or visibility value means not
     * available and not visible.
     */
    private boolean available;
    private String code;
    private Color color;
    private Flavor flavor;
    private Images images;
    private String parentType;
    private int startingAt;
    private boolean visible;

    /**
     * Both lists start as null, not empty, so a caller must check for null before iterating.
     */
    private List<StampResponse> stamps = null;
    private List<Sku> skus = null;

    public String getCode() {
        return code;
    }

    public Color getColor() {
        return color;
    }

    public Flavor getFlavor() {
        return flavor;
    }

    public Images getImages() {
        return images;
    }

    public String getParentType() {
        return parentType;
    }

    public List<Sku> getSkus() {
        return skus;
    }

    public List<StampResponse> getStamps() {
        return stamps;
    }

    public int getStartingAt() {
        return startingAt;
    }

    /**
     * Only the first SKU is consulted; when skus is null or empty it returns the size title.
     * Example: if the first SKU has a voltage, the voltage title comes back even when later SKUs
     * carry only sizes. Sku.getAttribute builds a fresh Attribute each time, so this call
     * allocates one.
     */
    public int getTypeSku() {
        if (skus != null && skus.size() != 0)
            return skus.get(0).getAttribute().getType();
        return R.string.title_attribute_size;
    }

    public boolean isAvailable() {
        return available;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setAvailable(boolean available) {
        this.available = available;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setColor(Color color) {
        this.color = color;
    }

    public void setFlavor(Flavor flavor) {
        this.flavor = flavor;
    }

    public void setImages(Images images) {
        this.images = images;
    }

    public void setParentType(String parentType) {
        this.parentType = parentType;
    }

    public void setSkus(List<Sku> skus) {
        this.skus = skus;
    }

    public void setStamps(List<StampResponse> stamps) {
        this.stamps = stamps;
    }

    public void setStartingAt(int startingAt) {
        this.startingAt = startingAt;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }
}
