/*
 * Holds the views of one review row as final fields set once in the constructor: reviewer name,
 * date, rating, recommendation text, source badge, image strip and report button. Only rootView is
 * private, and getRoot exposes it typed as LinearLayout, so callers need no cast.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import br.com.talbetra.ui.custom.customview.NStyleRatingBar;

/**
 * The binding of the review row layout (reviews_adapter); ReviewAdapter looks the views up itself
 * and hands them over in this order.
 */
public final class ReviewItemBinding implements ViewBinding {
    /**
     * Kept private, unlike the other fields, so the root is reached only through getRoot.
     */
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final ImageView reportReviewOptionsButton;
    @NonNull
    public final TextView reviewAdapterCommentary;
    @NonNull
    public final TextView reviewAdapterDate;
    @NonNull
    public final LinearLayout reviewAdapterDateContainer;
    @NonNull
    public final TextView reviewAdapterNameOwner;
    @NonNull
    public final NStyleRatingBar reviewAdapterRating;
    @NonNull
    public final TextView reviewAdapterRecommend;
    @NonNull
    public final LinearLayout reviewAdapterSource;
    @NonNull
    public final ImageView reviewAdapterSourceIcon;
    @NonNull
    public final TextView reviewAdapterSourceText;
    @NonNull
    public final LinearLayout reviewImages;

    /**
     * Takes twelve arguments, several of the same type: five TextViews, two ImageViews and three
     * LinearLayouts besides the root. A swapped pair still compiles and fills the wrong view, so
     * keep each call's order aligned with this list.
     */
    public ReviewItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView reportReviewOptionsButton,
                             @NonNull TextView reviewAdapterCommentary, @NonNull TextView reviewAdapterDate,
                             @NonNull LinearLayout reviewAdapterDateContainer, @NonNull TextView reviewAdapterNameOwner,
                             @NonNull NStyleRatingBar reviewAdapterRating, @NonNull TextView reviewAdapterRecommend,
                             @NonNull LinearLayout reviewAdapterSource, @NonNull ImageView reviewAdapterSourceIcon,
                             @NonNull TextView reviewAdapterSourceText, @NonNull LinearLayout reviewImages) {
        this.rootView = rootView;
        this.reportReviewOptionsButton = reportReviewOptionsButton;
        this.reviewAdapterCommentary = reviewAdapterCommentary;
        this.reviewAdapterDate = reviewAdapterDate;
        this.reviewAdapterDateContainer = reviewAdapterDateContainer;
        this.reviewAdapterNameOwner = reviewAdapterNameOwner;
        this.reviewAdapterRating = reviewAdapterRating;
        this.reviewAdapterRecommend = reviewAdapterRecommend;
        this.reviewAdapterSource = reviewAdapterSource;
        this.reviewAdapterSourceIcon = reviewAdapterSourceIcon;
        this.reviewAdapterSourceText = reviewAdapterSourceText;
        this.reviewImages = reviewImages;
    }

    /**
     * Narrows ViewBinding's View return type to LinearLayout.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
