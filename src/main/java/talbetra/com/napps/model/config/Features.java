/*
 * Maps feature-flag keys to fields: REVIEWS, REVIEWS_CREATE and WEBSTORE_ONE_CLICK_BUY_WITH_CVV
 * become Status values, and the android key becomes a FeatureAndroid.
 */
package talbetra.com.napps.model.config;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Features implements Serializable {
    @SerializedName("REVIEWS")
    public Status reviews;

    @SerializedName("REVIEWS_CREATE")
    public Status createReviews;

    @SerializedName("WEBSTORE_ONE_CLICK_BUY_WITH_CVV")
    public Status cvvRequired;

    @SerializedName("android")
    private FeatureAndroid featureAndroid;

    public FeatureAndroid getFeatureAndroid() {
        return featureAndroid;
    }

    public void setFeatureAndroid(FeatureAndroid featureAndroid) {
        this.featureAndroid = featureAndroid;
    }

    /**
     * Gson reads "ENABLED" as ENABLE and "DISABLED" as DISABLED; any other string gives null.
     */
    public enum Status {
        @SerializedName("ENABLED") ENABLE,
        @SerializedName("DISABLED") DISABLED
    }
}
