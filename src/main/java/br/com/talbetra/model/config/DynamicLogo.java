package br.com.talbetra.model.config;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The logo the store configuration sets for the title bar, under the JSON key "android" as
 * DynamicLogoResponse saves it. Null url when absent.
 */
public class DynamicLogo implements Serializable {

    @SerializedName("android")
    private String url;

    public String getUrl() {
        return url;
    }
}
