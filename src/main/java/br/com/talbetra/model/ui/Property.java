package br.com.talbetra.model.ui;

import java.io.Serializable;

/**
 * One style property of the store configuration: a key (such as "textColor") and its value.
 */
public class Property implements Serializable {

    private String key;
    private String value;

    public Property(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
