package talbetra.com.napps.model.pdp;

import java.io.Serializable;

/**
 * One template attribute of a product: a labelled value with its code.
 */
public class TemplateAttribute implements Serializable {
    private String name;
    private String value;
    private String code;

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }

    public String getCode() {
        return code;
    }
}
