/*
 * Binds the reviews_adapter layout, a LinearLayout root with three TextViews, a RatingBar and a
 * nested LinearLayout, to final fields. inflate produces the view and passes it to bind. bind
 * resolves the five children by id and constructs the instance only when all are present,
 * otherwise it throws. getRoot returns the same root that bind received, so the caller can place
 * that view after reading its children.
 */
package br.com.talbetra.reviews.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.talbetra.reviews.R;

public final class ReviewsAdapterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView reviewAdapterCommentary;

  /**
   * A LinearLayout found by id, distinct from the root LinearLayout held in rootView.
   */
  @NonNull
  public final LinearLayout reviewAdapterImages;

  @NonNull
  public final TextView reviewAdapterNameOwner;

  @NonNull
  public final RatingBar reviewAdapterRating;

  @NonNull
  public final TextView reviewAdapterRecommend;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ReviewsAdapterBinding(@NonNull LinearLayout rootView,
      @NonNull TextView reviewAdapterCommentary, @NonNull LinearLayout reviewAdapterImages,
      @NonNull TextView reviewAdapterNameOwner, @NonNull RatingBar reviewAdapterRating,
      @NonNull TextView reviewAdapterRecommend) {
    this.rootView = rootView;
    this.reviewAdapterCommentary = reviewAdapterCommentary;
    this.reviewAdapterImages = reviewAdapterImages;
    this.reviewAdapterNameOwner = reviewAdapterNameOwner;
    this.reviewAdapterRating = reviewAdapterRating;
    this.reviewAdapterRecommend = reviewAdapterRecommend;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReviewsAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes parent to the inflater but never lets it attach; the explicit addView runs only when
   * attachToParent is true and needs a non-null parent.
   */
  @NonNull
  public static ReviewsAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.reviews_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReviewsAdapterBinding bind(@NonNull View rootView) {
    int id;
    // A break from this block skips the constructor and reaches the error path with id still set
    // to the view that failed; a layout lacking review_adapter_rating stops after three successful
    // lookups and reports that id.
    missingId: {
      id = R.id.review_adapter_commentary;
      TextView reviewAdapterCommentary = ViewBindings.findChildViewById(rootView, id);
      if (reviewAdapterCommentary == null) {
        break missingId;
      }

      id = R.id.review_adapter_images;
      LinearLayout reviewAdapterImages = ViewBindings.findChildViewById(rootView, id);
      if (reviewAdapterImages == null) {
        break missingId;
      }

      id = R.id.review_adapter_name_owner;
      TextView reviewAdapterNameOwner = ViewBindings.findChildViewById(rootView, id);
      if (reviewAdapterNameOwner == null) {
        break missingId;
      }

      id = R.id.review_adapter_rating;
      RatingBar reviewAdapterRating = ViewBindings.findChildViewById(rootView, id);
      if (reviewAdapterRating == null) {
        break missingId;
      }

      id = R.id.review_adapter_recommend;
      TextView reviewAdapterRecommend = ViewBindings.findChildViewById(rootView, id);
      if (reviewAdapterRecommend == null) {
        break missingId;
      }

      // Casting the root to LinearLayout throws ClassCastException for any other root type.
      return new ReviewsAdapterBinding((LinearLayout) rootView, reviewAdapterCommentary,
          reviewAdapterImages, reviewAdapterNameOwner, reviewAdapterRating, reviewAdapterRecommend);
    }
    // Builds the message from the resource name of id rather than its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
