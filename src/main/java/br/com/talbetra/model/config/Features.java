/*
 * Maps the features section: three public Status fields read under upper-case JSON keys, and a
 * private Android block read under android. Any of them is null when its key is absent.
 */
package br.com.talbetra.model.config;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Features implements Serializable {

    @SerializedName("REVIEWS_CREATE")
    public Status                 createReviews;

    @SerializedName("REVIEWS")
    public Status                 reviews;

    @SerializedName("WEBSTORE_ONE_CLICK_BUY_WITH_CVV")
    public Status                 cvvRequired;

    @SerializedName("android")
    private FeatureAndroid        featureAndroid;

    public FeatureAndroid getFeatureAndroid() {
        return featureAndroid;
    }

    public void setFeatureAndroid(FeatureAndroid featureAndroid) {

        this.featureAndroid = featureAndroid;

    }

    /**
     * The wire value ENABLED maps to the constant ENABLE, so name() and toString() of that
     * constant differ from the JSON text. DISABLED matches its wire value.
     */
    public enum Status {
        @SerializedName("ENABLED")
        ENABLE,

        @SerializedName("DISABLED")
        DISABLED;
    }
}
