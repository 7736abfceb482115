/*
 * Holds the Android toggles, read from the JSON key "android" into the toggleAndroid field through
 * @SerializedName.
 */
package talbetra.com.napps.model.config;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Toggle implements Serializable {

    @SerializedName("android")
    private ToggleAndroid toggleAndroid;

    public ToggleAndroid getToggleAndroid() {
        return toggleAndroid;
    }

    public void setToggleAndroid(ToggleAndroid toggleAndroid) {
        this.toggleAndroid = toggleAndroid;
    }
}
