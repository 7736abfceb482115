package br.com.talbetra.reviews.views;

import android.content.Context;

import talbetra.com.napps.network.api.model.response.review.Review;

/**
 * Interface contract of ReviewDetailContract.
 */
public interface ReviewDetailContract {
    /**
     * View side of the review detail screen, with a Context and a two-description tag display.
     */
    interface View {
        Context getContext();
        void showReviewsTag(String description1, String description2);
    }

    interface Interaction {
        void handleTags(Review review);
    }
}
