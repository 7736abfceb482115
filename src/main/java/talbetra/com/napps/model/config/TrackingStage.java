/*
 * Holds one stage of a shipment's tracking timeline: a stage key with its description and display
 * color, plus a timestamp and link that are filled in later through setters. Identity rests on the
 * stage key alone, and equals and hashCode agree on it.
 */
package talbetra.com.napps.model.config;

public class TrackingStage {

    private String dateTime;
    private String trackingUrl;
    private String stage;
    private String description;
    private String color;

    /**
     * dateTime and trackingUrl stay null until their setters are called.
     */
    public TrackingStage(String stage, String description, String color) {
        this.stage = stage;
        this.description = description;
        this.color = color;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        TrackingStage that = (TrackingStage) o;

        // Only stage is compared, so two objects with the same stage but different colors are
        // equal, and two null stages are equal too; a HashSet keeps just one entry per stage.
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
        return stage != null ? stage.hashCode() : 0;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setDateTime(String dateTime) {
        this.dateTime = dateTime;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setStage(String stage) {
        this.stage = stage;
    }

    public void setTrackingUrl(String trackingUrl) {
        this.trackingUrl = trackingUrl;
    }
}
