/*
 * Aggregates everything shown for one product's reviews: the review list, a best and a worst
 * review, a histogram, a rating, a recommendation percentage and further nested objects. All
 * members are plain fields with getters and setters, and it is Serializable. Gson maps it by field
 * name except for sku, which an annotation renames.
 */
package talbetra.com.napps.network.api.model.response.review;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

@Keep
public class ReviewsDetail implements Serializable{

    /**
     * Typed as the Review subclasses, so the best and worst entries can be told apart by class.
     * Their fields are identical to Review.
     */
    private BestUsefulReview bestUsefulReview;
    private List<Histogram> histogram;
    private Nps nps;
    /**
     * A review count also exists inside Rating, and this class does not keep the two in step.
     */
    private int numberOfReviews;
    /**
     * A whole-number percentage that defaults to 0 when absent.
     */
    private int percentRecommended;
    /**
     * Reads false when the key is missing.
     */
    private boolean productQuality;
    private Rating rating;
    /**
     * Every list here is null, not empty, when its key is absent.
     */
    private List<Review> reviews;
    /**
     * The JSON key is productCode while the field is sku. Renaming the field is harmless, but
     * changing the annotation value stops this value from being filled.
     */
    @SerializedName("productCode")private String sku;
    private List<Survey> surveys;
    private WorstUsefulReview worstUsefulReview;

    public BestUsefulReview getBestUsefulReview() {
        return bestUsefulReview;
    }

    public List<Histogram> getHistogram() {
        return histogram;
    }

    public Nps getNps() {
        return nps;
    }

    public int getNumberOfReviews() {
        return numberOfReviews;
    }

    public int getPercentRecommended() {
        return percentRecommended;
    }

    public Rating getRating() {
        return rating;
    }

    public List<Review> getReviews() {
        return reviews;
    }

    public String getSku() {
        return sku;
    }

    public List<Survey> getSurveys() {
        return surveys;
    }

    public WorstUsefulReview getWorstUsefulReview() {
        return worstUsefulReview;
    }

    public boolean isProductQuality() {
        return productQuality;
    }


    public void setBestUsefulReview(BestUsefulReview bestUsefulReview) {
        this.bestUsefulReview = bestUsefulReview;
    }

    public void setHistogram(List<Histogram> histogram) {
        this.histogram = histogram;
    }

    public void setNps(Nps nps) {
        this.nps = nps;
    }

    public void setNumberOfReviews(int numberOfReviews) {
        this.numberOfReviews = numberOfReviews;
    }

    public void setPercentRecommended(int percentRecommended) {
        this.percentRecommended = percentRecommended;
    }

    public void setProductQuality(boolean productQuality) {
        this.productQuality = productQuality;
    }

    public void setRating(Rating rating) {
        this.rating = rating;
    }

    public void setReviews(List<Review> reviews) {
        this.reviews = reviews;
    }

    public void setSku(String sku) {
        this.sku = sku;
    }

    public void setSurveys(List<Survey> surveys) {
        this.surveys = surveys;
    }

    public void setWorstUsefulReview(WorstUsefulReview worstUsefulReview) {
        this.worstUsefulReview = worstUsefulReview;
    }
}
