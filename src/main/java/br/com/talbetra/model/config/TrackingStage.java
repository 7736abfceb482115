/*
 * Describes one tracking step with its stage label, description and color, plus an optional
 * tracking URL and date-time string. Identity rests only on stage: equals and hashCode ignore
 * every other field.
 */
package br.com.talbetra.model.config;

public class TrackingStage {

    private String stage;
    private String description;
    private String color;
    private String trackingUrl;
    private String dateTime;

    /**
     * Sets only stage, description and color. trackingUrl and dateTime stay null until their
     * setters run.
     */
    public TrackingStage(final String stage, final String description, final String color) {
        this.stage = stage;
        this.description = description;
        this.color = color;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        final TrackingStage that = (TrackingStage) o;
        // Two stages with the same stage text but different dateTime or color compare equal, so a
        // HashSet keeps only the first one added. Two null stages are also equal.
        return stage != null ? stage.equals(that.stage) : that.stage == null;
    }

    public String getColor() {
        return color;
    }

    public String getDateTime() {
        return dateTime;
    }

    public String getDescription() {
        return description;
    }

    public String getStage() {
        return stage;
    }

    public String getTrackingUrl() {
        return trackingUrl;
    }

    @Override
    public int hashCode() {
        // Must stay tied to stage alone to agree with equals. A null stage hashes to 0.
        return stage != null ? stage.hashCode() : 0;
    }

    public void setColor(final String color) {
        this.color = color;
    }

    public void setDateTime(final String dateTime) {
        this.dateTime = dateTime;
    }

    public void setDescription(final String description) {
        this.description = description;
    }

    public void setStage(final String stage) {
        this.stage = stage;
    }

    public void setTrackingUrl(final String trackingUrl) {
        this.trackingUrl = trackingUrl;
    }
}
