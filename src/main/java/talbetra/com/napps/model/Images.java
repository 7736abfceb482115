/*
 * Holds a product's image URLs, and Gson maps the JSON key "default" to defaultImage. The
 * showcase, window and details setters pass each URL through CustomerPreferences.withImageSize,
 * while thumbs, zooms and defaultImage are stored exactly as given.
 */
package talbetra.com.napps.model;

import com.google.gson.annotations.SerializedName;

import app.util.CustomerPreferences;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Images implements Serializable {
    @SerializedName(value = "default")
    private String defaultImage;
    private List<String> thumbs = null;
    private List<String> zooms = null;
    private String showcase;
    private String window;
    private List<String> details = null;

    public String getDefaultImage() {
        return defaultImage;
    }

    public List<String> getDetails() {
        return details;
    }

    public String getShowcase() {
        return showcase;
    }

    public List<String> getThumbs() {
        return thumbs;
    }

    public String getWindow() {
        return window;
    }

    public List<String> getZooms() {
        return zooms;
    }

    public void setDefaultImage(String defaultImage) {
        this.defaultImage = defaultImage;
    }

    public void setDetails(List<String> details) {
        // A null list leaves the current details unchanged instead of clearing them.
        if (details == null) {
            return;
        }

        // Builds a new list, so the caller's list is neither changed nor shared.
        this.details = new ArrayList<>();

        for (String detail : details) {
            this.details.add(CustomerPreferences.withImageSize(detail));
        }
    }

    public void setShowcase(String showcase) {
        this.showcase = CustomerPreferences.withImageSize(showcase);
    }

    public void setThumbs(List<String> thumbs) {
        this.thumbs = thumbs;
    }

    public void setWindow(String window) {
        this.window = CustomerPreferences.withImageSize(window);
    }

    public void setZooms(List<String> zooms) {
        this.zooms = zooms;
    }
}
