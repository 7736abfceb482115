/*
 * Plain Serializable holder for an aggregate rating. The average and stars are floats, so values
 * such as 4.5 keep their fraction, while the review count is an int.
 */
package talbetra.com.napps.network.api.model.response.review;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public class Rating implements Serializable{

    /**
     * Nothing ties average to stars here; each is set and read on its own.
     */
    private float average;
    private int numberOfReviews;
    private float stars;

    public float getAverage() {
        return average;
    }

    public int getNumberOfReviews() {
        return numberOfReviews;
    }

    public float getStars() {
        return stars;
    }

    public void setAverage(float average) {
        this.average = average;
    }

    public void setNumberOfReviews(int numberOfReviews) {
        this.numberOfReviews = numberOfReviews;
    }

    public void setStars(float stars) {
        this.stars = stars;
    }
}
