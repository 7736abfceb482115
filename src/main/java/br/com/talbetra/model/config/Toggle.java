/*
 * Reads the android key into a ToggleAndroid. The getter returns it as stored, and it is null when
 * the key is missing.
 */
package br.com.talbetra.model.config;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Toggle implements Serializable {
    @SerializedName("android")
    private ToggleAndroid toggleAndroid;

    public ToggleAndroid getToggleAndroid() {
        return toggleAndroid;
    }

    public void setToggleAndroid(final ToggleAndroid toggleAndroid) {
        this.toggleAndroid = toggleAndroid;
    }
}
