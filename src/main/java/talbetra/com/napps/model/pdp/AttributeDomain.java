/*
 * Counterpart of Attribute built from domain types; it picks a voltage or a size and never returns
 * null.
 */
package talbetra.com.napps.model.pdp;

import com.shoestock.R;

import java.io.Serializable;

import talbetra.com.napps.pdp.domain.SizeDomain;
import talbetra.com.napps.pdp.domain.VoltageDomain;

public class AttributeDomain implements Serializable {
    /**
     * This initial value is always replaced, since the only constructor assigns type.
     */
    private int type = R.string.empty;
    private final SizeDomain size;

    private AttributeDomain(SizeDomain size, int type) {
        this.size = size;
        this.type = type;
    }

    /**
     * Both arguments must be non-null: voltage.getCode is always called, and size.getCode whenever
     * the voltage code is empty. A null code is not equal to the empty string, so it counts as
     * present. With both codes empty the result has empty code and label and the empty title.
     */
    public static AttributeDomain create(SizeDomain size, VoltageDomain voltage) {
        if (!"".equals(voltage.getCode()))
            return new AttributeDomain(new SizeDomain(voltage.getCode(), voltage.getLabel()), R.string.title_attribute_voltage);
        else if (!"".equals(size.getCode()))
            return new AttributeDomain(size, R.string.title_attribute_size);
        else return new AttributeDomain(new SizeDomain("", ""), R.string.empty);
    }

    public String getCode() {
        return size.getCode();
    }

    public String getLabel() {
        return size.getLabel();
    }

    public SizeDomain getSize() {
        return size;
    }

    public int getType() {
        return type;
    }


}
