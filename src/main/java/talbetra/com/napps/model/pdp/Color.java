/*
 * Colour of a product or gift, given as a code, a display label and a primary colour's hex value
 * and name. All four are plain strings stored without checks, so the hex value is neither
 * validated nor parsed here.
 */
package talbetra.com.napps.model.pdp;

import java.io.Serializable;

public class Color implements Serializable{

    private String code;
    private String label;
    private String primaryHex;
    private String primaryName;

    public String getCode() {
        return code;
    }

    public String getLabel() {
        return label;
    }

    public String getPrimaryHex() {
        return primaryHex;
    }

    public String getPrimaryName() {
        return primaryName;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setPrimaryHex(String primaryHex) {
        this.primaryHex = primaryHex;
    }

    public void setPrimaryName(String primaryName) {
        this.primaryName = primaryName;
    }
}
