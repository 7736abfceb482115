/*
 * Describes a SKU's selectable attribute as a code and label, plus a string resource id that names
 * its kind, voltage or size.
 */
package talbetra.com.napps.model.pdp;

import com.shoestock.R;

import java.io.Serializable;

import talbetra.com.napps.network.api.model.response.Size;
import talbetra.com.napps.network.api.model.response.VoltageResponse;

public class Attribute implements Serializable {
    private int type;
    private final Size size;

    private Attribute(Size size, int type) {
        this.size = size;
        this.type = type;
    }

    /**
     * A voltage wins over a size when both are present, and is copied into a new Size from its
     * code and label; with neither it returns null. Because the constructor is private, every
     * instance holds a non-null size.
     */
    public static Attribute create(Size size, VoltageResponse voltage) {
        if (voltage != null)
            return new Attribute(new Size(voltage.getCode(), voltage.getLabel()), R.string.title_attribute_voltage);
        else if (size != null)
            return new Attribute(size, R.string.title_attribute_size);
        else return null;
    }

    public String getCode() {
        return size.getCode();
    }

    public String getLabel() {
        return size.getLabel();
    }

    public Size getSize() {
        return size;
    }

    public int getType() {
        return type;
    }
}
