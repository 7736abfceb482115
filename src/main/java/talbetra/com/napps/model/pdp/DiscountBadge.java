/*
 * Data for a discount badge: background and text colours as strings, and the discount both as an
 * amount in cents and as a percentage. The two numbers are stored separately, so nothing here
 * keeps them consistent.
 */
package talbetra.com.napps.model.pdp;

import java.io.Serializable;

public class DiscountBadge implements Serializable {

    private String badgeColor;
    private int cents;
    private int percentage;
    private String textColor;

    public String getBadgeColor() {
        return badgeColor;
    }

    public int getCents() {
        return cents;
    }

    public int getPercentage() {
        return percentage;
    }

    public String getTextColor() {
        return textColor;
    }

    public void setBadgeColor(String badgeColor) {
        this.badgeColor = badgeColor;
    }

    public void setCents(int cents) {
        this.cents = cents;
    }

    public void setPercentage(int percentage) {
        this.percentage = percentage;
    }

    public void setTextColor(String textColor) {
        this.textColor = textColor;
    }
}
