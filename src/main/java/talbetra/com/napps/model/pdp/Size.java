package talbetra.com.napps.model.pdp;

import java.io.Serializable;

/**
 * Size of a product variant, beside Color; each getter returns null until the response sets it.
 */
public class Size implements Serializable {

    private String code;
    private String label;

    public String getCode() {
        return code;
    }

    public String getLabel() {
        return label;
    }
}
