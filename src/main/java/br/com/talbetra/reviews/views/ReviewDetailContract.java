package br.com.talbetra.reviews.views;

import android.content.Context;

import talbetra.com.napps.network.api.model.response.review.Review;

/**
 * Interface contract of ReviewDetailContract.
 */
public interface ReviewDetailContract {
    /**
     * View side of the review detail screen, with a Context and a tag display of a title and its text.
     */
    interface View {
        Context getContext();
        void showReviewsTag(String title, String text);
    }

    interface Interaction {
        void handleTags(Review review);
    }
}
