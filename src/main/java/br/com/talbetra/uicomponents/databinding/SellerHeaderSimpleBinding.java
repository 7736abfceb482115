/*
 * Holds typed references to the views of the seller_header_simple layout under a ConstraintLayout
 * root: a barrier, a seller icon component, a review-count text, a stamp image, a rating bar and a
 * title. inflate builds the tree and delegates to bind. bind finds each child by id in a fixed
 * order and builds the binding only when all six are present; otherwise it throws, naming the
 * first missing id. Instances are immutable holders of these references.
 */
package br.com.talbetra.uicomponents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import br.com.talbetra.ui.custom.customview.NStyleImageView;
import br.com.talbetra.ui.custom.customview.NStyleRatingBar;
import br.com.talbetra.uicomponents.R;
import br.com.talbetra.uicomponents.seller.icon.SellerIconComponent;

public final class SellerHeaderSimpleBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the view given to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final SellerIconComponent sellerHeaderIcon;

  @NonNull
  public final TextView sellerHeaderSimpleNumberReviews;

  @NonNull
  public final NStyleImageView sellerHeaderSimpleQualifiedStamp;

  @NonNull
  public final NStyleRatingBar sellerHeaderSimpleRatting;

  @NonNull
  public final TextView sellerHeaderSimpleTitle;

  /**
   * Private, so every instance comes from bind with all six references already checked for null.
   */
  private SellerHeaderSimpleBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier,
      @NonNull SellerIconComponent sellerHeaderIcon, @NonNull TextView sellerHeaderSimpleNumberReviews,
      @NonNull NStyleImageView sellerHeaderSimpleQualifiedStamp,
      @NonNull NStyleRatingBar sellerHeaderSimpleRatting, @NonNull TextView sellerHeaderSimpleTitle) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.sellerHeaderIcon = sellerHeaderIcon;
    this.sellerHeaderSimpleNumberReviews = sellerHeaderSimpleNumberReviews;
    this.sellerHeaderSimpleQualifiedStamp = sellerHeaderSimpleQualifiedStamp;
    this.sellerHeaderSimpleRatting = sellerHeaderSimpleRatting;
    this.sellerHeaderSimpleTitle = sellerHeaderSimpleTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent and no attaching, so layout params from a parent are not applied to the root.
   */
  @NonNull
  public static SellerHeaderSimpleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SellerHeaderSimpleBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflates detached so the result is the layout's own root; attaching happens separately
    // below.
    View root = inflater.inflate(R.layout.seller_header_simple, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SellerHeaderSimpleBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // A null from any lookup leaves this block at once and the later lookups are skipped; if
    // barrier is missing, for example, nothing else is searched and the message names barrier.
    missingId: {
      id = R.id.barrier;
      // The Barrier is looked up like any other view and is required too, so a layout without it
      // cannot be bound.
      Barrier barrier = (Barrier) ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.seller_header_icon;
      SellerIconComponent sellerHeaderIcon = (SellerIconComponent) ViewBindings.findChildViewById(rootView, id);
      if (sellerHeaderIcon == null) {
        break missingId;
      }

      id = R.id.seller_header_simple_number_reviews;
      TextView sellerHeaderSimpleNumberReviews = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (sellerHeaderSimpleNumberReviews == null) {
        break missingId;
      }

      id = R.id.seller_header_simple_qualified_stamp;
      NStyleImageView sellerHeaderSimpleQualifiedStamp = (NStyleImageView) ViewBindings.findChildViewById(rootView, id);
      if (sellerHeaderSimpleQualifiedStamp == null) {
        break missingId;
      }

      id = R.id.seller_header_simple_ratting;
      NStyleRatingBar sellerHeaderSimpleRatting = (NStyleRatingBar) ViewBindings.findChildViewById(rootView, id);
      if (sellerHeaderSimpleRatting == null) {
        break missingId;
      }

      id = R.id.seller_header_simple_title;
      TextView sellerHeaderSimpleTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (sellerHeaderSimpleTitle == null) {
        break missingId;
      }

      // The root cast happens only after every lookup succeeded; a root of another type throws
      // ClassCastException here.
      return new SellerHeaderSimpleBinding((ConstraintLayout) rootView, barrier, sellerHeaderIcon,
          sellerHeaderSimpleNumberReviews, sellerHeaderSimpleQualifiedStamp,
          sellerHeaderSimpleRatting, sellerHeaderSimpleTitle);
    }
    // id still holds the value assigned just before the failed lookup, so the message names that
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
