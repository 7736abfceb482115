/*
 * One buyable variant with its code, names, descriptions, image, size or voltage, dimensions,
 * weight, stock, stamps, prices and closeness data. getAttribute turns the size or voltage into an
 * Attribute for display, preferring voltage, and clone returns a shallow copy. Gson maps the
 * itemCloseness and voltage JSON keys; weight is boxed, so an absent value stays null inside the
 * class and getWeightInGrams returns 0 for it.
 */
package talbetra.com.napps.model.pdp;

import br.com.talbetra.model.pdp.ItemCloseness;
import br.com.talbetra.model.response.stamp.StampResponse;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

import talbetra.com.napps.network.api.model.response.Size;
import talbetra.com.napps.network.api.model.response.VoltageResponse;

public class Sku implements Serializable, Cloneable {

    private boolean available;
    /**
     * Dimensions are primitive floats that read as 0.0 when never set, unlike weight, which is
     * boxed.
     */
    private float depthInCm;
    private String description;
    private Ean ean;
    private float heightInCm;
    private String image;
    private boolean interactiveDiscount;
    /**
     * The annotation repeats the field name, so the key and the field must be renamed together.
     */
    @SerializedName("itemCloseness")
    private ItemCloseness itemCloseness;
    private String longDescription;
    private String name;
    private boolean talbetraDelivery;
    private String origin;
    private Size size;
    private String sku;
    private List<StampResponse> stamps;
    private StockInfo stockInfo;
    private boolean visible;
    /**
     * Bound to the JSON key voltage; the Java name adds Response, so keep the annotation if the
     * field is renamed.
     */
    @SerializedName("voltage")
    private VoltageResponse voltageResponse;
    /**
     * Boxed so an absent value stays null; setWeightInGrams takes an int, so once set through it
     * the field is never null again.
     */
    private Integer weightInGrams;
    private float widthInCm;

    /**
     * prices starts null and closeness has no initializer, so both are null until set; each Price
     * entry carries its own amounts and seller.
     */
    private List<Price> prices = null;
    /**
     * A list of Closeness kept apart from the single ItemCloseness above; the two are set
     * independently.
     */
    private List<Closeness> closeness;
    /**
     * Object.clone makes a shallow copy: lists such as prices and stamps and objects such as size
     * are shared with the original, so changing a shared list affects both. Because the class
     * implements Cloneable, super.clone does not throw here; the null return only covers the
     * checked exception that the signature requires.
     */
    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Builds a new Attribute on every call rather than caching one; a voltage wins over a size,
     * and with neither it returns null. Example: a SKU with size code 38 and no voltage gives an
     * Attribute with code 38 and the size title.
     */
    public Attribute getAttribute() {
        return Attribute.create(size, voltageResponse);
    }

    public List<Closeness> getCloseness() {
        return closeness;
    }

    public float getDepthInCm() {
        return depthInCm;
    }

    public String getDescription() {
        return description;
    }

    public Ean getEan() {
        return ean;
    }

    public float getHeightInCm() {
        return heightInCm;
    }

    public String getImage() {
        return image;
    }

    public ItemCloseness getItemCloseness() {
        return itemCloseness;
    }

    public String getLongDescription() {
        return longDescription;
    }

    public String getName() {
        return name;
    }

    public String getOrigin() {
        return origin;
    }

    public List<Price> getPrices() {
        return prices;
    }

    public Size getSize() {
        return size;
    }

    public String getSku() {
        return sku;
    }

    public List<StampResponse> getStamps() {
        return stamps;
    }

    public StockInfo getStockInfo() {
        return stockInfo;
    }

    public VoltageResponse getVoltageResponse() {
        return voltageResponse;
    }

    /**
     * Returns 0 when weightInGrams is null, for example when the JSON had no value for it, like
     * the other measurements that were never set.
     */
    public int getWeightInGrams() {
        return weightInGrams == null ? 0 : weightInGrams;
    }

    public float getWidthInCm() {
        return widthInCm;
    }

    public boolean isAvailable() {
        return available;
    }

    public boolean isInteractiveDiscount() {
        return interactiveDiscount;
    }

    public boolean isTalbetraDelivery() {
        return talbetraDelivery;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setAvailable(boolean available) {
        this.available = available;
    }

    public void setCloseness(List<Closeness> closeness) {
        this.closeness = closeness;
    }

    public void setDepthInCm(float depthInCm) {
        this.depthInCm = depthInCm;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setEan(Ean ean) {
        this.ean = ean;
    }

    public void setHeightInCm(float heightInCm) {
        this.heightInCm = heightInCm;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setInteractiveDiscount(boolean interactiveDiscount) {
        this.interactiveDiscount = interactiveDiscount;
    }

    public void setItemCloseness(ItemCloseness itemCloseness) {
        this.itemCloseness = itemCloseness;
    }

    public void setLongDescription(String longDescription) {
        this.longDescription = longDescription;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTalbetraDelivery(boolean talbetraDelivery) {
        this.talbetraDelivery = talbetraDelivery;
    }

    public void setOrigin(String origin) {
        this.origin = origin;
    }

    public void setPrices(List<Price> prices) {
        this.prices = prices;
    }

    public void setSize(Size size) {
        this.size = size;
    }

    public void setSku(String sku) {
        this.sku = sku;
    }

    public void setStamps(List<StampResponse> stamps) {
        this.stamps = stamps;
    }

    public void setStockInfo(StockInfo stockInfo) {
        this.stockInfo = stockInfo;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public void setVoltageResponse(VoltageResponse voltageResponse) {
        this.voltageResponse = voltageResponse;
    }

    /**
     * The int is autoboxed into the Integer field.
     */
    public void setWeightInGrams(int weightInGrams) {
        this.weightInGrams = weightInGrams;
    }

    public void setWidthInCm(float widthInCm) {
        this.widthInCm = widthInCm;
    }
}
