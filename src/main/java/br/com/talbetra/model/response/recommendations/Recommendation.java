/*
 * Groups a titled list of Product objects together with identifying strings and an impression URL.
 * Every member reads or writes one field directly, with no checks or copying, and the object is
 * Serializable.
 */
package br.com.talbetra.model.response.recommendations;

import androidx.annotation.Keep;

import br.com.talbetra.model.response.product.Product;

import java.io.Serializable;
import java.util.List;

@Keep
public class Recommendation implements Serializable {

    private String feature;
    private String id;
    private String impressionUrl;
    private String name;
    /**
     * Holds Product entries whose image and installment values are derived by Product's own
     * getters. The list is null until it is set or deserialized.
     */
    private List<Product> recommendations;
    private String title;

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
    /**
     * Returns the stored list reference, not a copy, so edits made through it change this object.
     */
    public List<Product> getRecommendations() {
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
    public void setRecommendations(List<Product> recommendations) {
        this.recommendations = recommendations;
    }
    public void setTitle(String title) {
        this.title = title;
    }
}
