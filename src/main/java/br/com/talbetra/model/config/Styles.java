/*
 * Maps the android key of the styles section to a HashMap from string keys to property lists.
 * Because the field is declared as HashMap, Gson builds that concrete type. The map is null when
 * the key is absent.
 */
package br.com.talbetra.model.config;

import br.com.talbetra.model.ui.Property;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

public class Styles implements Serializable {

    @SerializedName("android")
    private HashMap<String, List<Property>> stylesList;

    public HashMap<String, List<Property>> getStylesList() {
        return stylesList;
    }

    public void setStylesList(final HashMap<String, List<Property>> stylesList) {
        this.stylesList = stylesList;
    }
}
