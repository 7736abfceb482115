/*
 * Pairs a reward point count with the provider string it belongs to, as a serializable holder.
 */
package talbetra.com.napps.model.b2b;

import java.io.Serializable;

public class RewardPoints implements Serializable {

    /**
     * Primitive int, so a count that was never set reads as 0, not null.
     */
    private int points;
    private String provider;

    public int getPoints() {
        return points;
    }

    public String getProvider() {
        return provider;
    }

    public void setPoints(int points) {
        this.points = points;
    }

    public void setProvider(String provider) {
        this.provider = provider;
    }
}
