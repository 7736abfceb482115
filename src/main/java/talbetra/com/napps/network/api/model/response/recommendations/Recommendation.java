/*
 * Groups one block of recommended products bound from JSON: the text fields title, feature, id,
 * name and impressionUrl, plus a list of ProductChaordic items. Each item is a full Product, so
 * its Chaordic-suffixed price, installment, stamp and image fields are filled from keys such as
 * finalPriceInCents and allStamps. No method here derives one field from another; the class only
 * stores what it is given.
 */
package talbetra.com.napps.network.api.model.response.recommendations;

import androidx.annotation.Keep;

import java.io.Serializable;
import java.util.List;

@Keep
public class Recommendation implements Serializable {

    private String title;

    private String feature;

    private String id;

    private String name;

    private String impressionUrl;

    /**
     * Null if the JSON has no recommendations key; getRecommendations returns this same list, not
     * a copy.
     */
    private List<ProductChaordic> recommendations;

    public String getFeature() {
        return feature;
    }

    public String getId() {
        return id;
    }

    public String getImpressionUrl() {
        return impressionUrl;
    }

    public String getName() {
        return name;
    }

    public List<ProductChaordic> getRecommendations() {
        return recommendations;
    }

    public String getTitle() {
        return title;
    }

    public void setFeature(String feature) {
        this.feature = feature;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImpressionUrl(String impressionUrl) {
        this.impressionUrl = impressionUrl;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRecommendations(List<ProductChaordic> recommendations) {
        this.recommendations = recommendations;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
