/*
 * Holds style data for Gson: the JSON key "android" fills a HashMap from string keys to lists of
 * Property, returned and replaced as the same reference through the getter and setter.
 */
package br.com.talbetra.ui.custom.model;

import br.com.talbetra.model.ui.Property;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

/**
 * Model Styles for Styles app.
 */
public class Styles implements Serializable {

    @SerializedName("android")
    private HashMap<String, List<Property>> stylesList;

    /**
     * Returns the stylesList.
     */
    public HashMap<String, List<Property>> getStylesList() {
        return stylesList;
    }

    /**
     * Sets the stylesList.
     */
    public void setStylesList(HashMap<String, List<Property>> stylesList) {
        this.stylesList = stylesList;
    }
}
