/*
 * Holds one review as mutable fields, each with a plain getter and setter and no checks or derived
 * values. BestUsefulReview and WorstUsefulReview extend it without adding anything. ReviewsDetail
 * keeps a list of these, and under Gson's default naming each field name is also its JSON key.
 * Primitive fields start at 0 or false, and references start at null until they are set.
 */
package talbetra.com.napps.network.api.model.response.review;

import androidx.annotation.Keep;

import java.io.Serializable;
import java.util.List;

@Keep
public class Review implements Serializable{
    private String comments;
    /**
     * Pros and cons are arrays while photos is a List, and an absent value leaves each of them
     * null rather than empty. Callers must null-check before iterating.
     */
    private String[] cons;
    /**
     * Kept as raw text; nothing here parses it or checks its format.
     */
    private String createdAt;
    private String email;
    private String headline;
    private String location;
    private String name;
    private List<String> photos;
    private String[] pros;
    /**
     * A float, unlike Histogram's int star number, so a fractional rating such as 3.5 can be held.
     */
    private float rating;
    private String reviewId;
    private String sharedReviewId;
    private String source;
    /**
     * Because this is a primitive boolean, a missing value reads as false and can't be told apart
     * from an explicit false. The label is a separate string that is never derived from it.
     */
    private boolean userRecommends;
    private String userRecommendsLabel;

    public String getComments() {
        return comments;
    }

    /**
     * Returns the stored array itself, so writing into it changes this review too.
     */
    public String[] getCons() {
        return cons;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getEmail() {
        return email;
    }

    public String getHeadline() {
        return headline;
    }

    public String getLocation() {
        return location;
    }

    public String getName() {
        return name;
    }

    /**
     * Returns the stored list reference, not a copy.
     */
    public List<String> getPhotos() {
        return photos;
    }

    public String[] getPros() {
        return pros;
    }

    public float getRating() {
        return rating;
    }

    public String getReviewId() {
        return reviewId;
    }

    public String getSharedReviewId() {
        return sharedReviewId;
    }

    public String getSource() {
        return source;
    }

    public String getUserRecommendsLabel() {
        return userRecommendsLabel;
    }

    public boolean isUserRecommends() {
        return userRecommends;
    }

    public void setComments(String comments) {
        this.comments = comments;
    }

    public void setCons(String[] cons) {
        this.cons = cons;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setHeadline(String headline) {
        this.headline = headline;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhotos(List<String> photos) {
        this.photos = photos;
    }

    public void setPros(String[] pros) {
        this.pros = pros;
    }

    public void setRating(float rating) {
        this.rating = rating;
    }

    public void setReviewId(String reviewId) {
        this.reviewId = reviewId;
    }

    public void setSharedReviewId(String sharedReviewId) {
        this.sharedReviewId = sharedReviewId;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setUserRecommends(boolean userRecommends) {
        this.userRecommends = userRecommends;
    }

    public void setUserRecommendsLabel(String userRecommendsLabel) {
        this.userRecommendsLabel = userRecommendsLabel;
    }

}
