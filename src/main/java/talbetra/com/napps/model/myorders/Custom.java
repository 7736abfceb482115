/*
 * One key, label and value of a product customization. With no setters or constructor, only
 * reflection, such as a JSON parser, can fill the fields.
 */
package talbetra.com.napps.model.myorders;

import java.io.Serializable;

/**
 * One customization entry of an ordered product.
 */
public class Custom implements Serializable {

    private String key;
    private String label;
    private String value;

    public String getKey() {
        return key;
    }

    public String getLabel() {
        return label;
    }

    public String getValue() {
        return value;
    }
}
