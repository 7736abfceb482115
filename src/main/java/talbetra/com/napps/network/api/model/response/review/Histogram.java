/*
 * Plain Serializable holder for one row of a vote breakdown: a star number, how many votes it got
 * and what percent of votes that is. Each int defaults to 0 when never set.
 */
package talbetra.com.napps.network.api.model.response.review;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public class Histogram implements Serializable{

    private int numberOfVotes;
    /**
     * Stored as an int, so a percentage can only be whole, for example 33 and not 33.3.
     */
    private int percentOfVotes;
    private int starNumber;

    public int getNumberOfVotes() {
        return numberOfVotes;
    }

    public int getPercentOfVotes() {
        return percentOfVotes;
    }

    public int getStarNumber() {
        return starNumber;
    }

    public void setNumberOfVotes(int numberOfVotes) {
        this.numberOfVotes = numberOfVotes;
    }

    public void setPercentOfVotes(int percentOfVotes) {
        this.percentOfVotes = percentOfVotes;
    }

    public void setStarNumber(int starNumber) {
        this.starNumber = starNumber;
    }
}
