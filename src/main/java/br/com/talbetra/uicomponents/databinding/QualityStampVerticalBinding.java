/*
 * Holds typed references to the views of the quality_stamp_vertical layout: three stamps, each a
 * card with an icon and a text, under a LinearLayout root. Both inflate overloads end in bind,
 * which looks up all nine child views by id and passes them to the private constructor. Because
 * that constructor is reached only after every lookup succeeded, each instance has all fields set.
 * If any lookup returns null, bind throws instead of returning a partial binding. The fields are
 * final, so the binding keeps the views found at bind time even if the tree changes later.
 */
package br.com.talbetra.uicomponents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import br.com.talbetra.uicomponents.R;

import com.google.android.material.card.MaterialCardView;

public final class QualityStampVerticalBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; it is the same object passed to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView friendRecommendationIcon;

  @NonNull
  public final MaterialCardView friendRecommendationStamp;

  @NonNull
  public final TextView friendRecommendationText;

  @NonNull
  public final ImageView onTimeDeliveryIcon;

  @NonNull
  public final MaterialCardView onTimeDeliveryStamp;

  @NonNull
  public final TextView onTimeDeliveryText;

  @NonNull
  public final ImageView productQualityIcon;

  @NonNull
  public final MaterialCardView productQualityStamp;

  @NonNull
  public final TextView productQualityText;

  /**
   * Private, so bind is the only way to build an instance; it stores the references without
   * checking them and relies on bind's null checks.
   */
  private QualityStampVerticalBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView friendRecommendationIcon,
      @NonNull MaterialCardView friendRecommendationStamp, @NonNull TextView friendRecommendationText,
      @NonNull ImageView onTimeDeliveryIcon, @NonNull MaterialCardView onTimeDeliveryStamp,
      @NonNull TextView onTimeDeliveryText, @NonNull ImageView productQualityIcon,
      @NonNull MaterialCardView productQualityStamp, @NonNull TextView productQualityText) {
    this.rootView = rootView;
    this.friendRecommendationIcon = friendRecommendationIcon;
    this.friendRecommendationStamp = friendRecommendationStamp;
    this.friendRecommendationText = friendRecommendationText;
    this.onTimeDeliveryIcon = onTimeDeliveryIcon;
    this.onTimeDeliveryStamp = onTimeDeliveryStamp;
    this.onTimeDeliveryText = onTimeDeliveryText;
    this.productQualityIcon = productQualityIcon;
    this.productQualityStamp = productQualityStamp;
    this.productQualityText = productQualityText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root receives no layout params from a
   * parent until the caller adds it somewhere.
   */
  @NonNull
  public static QualityStampVerticalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QualityStampVerticalBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so parent only supplies layout params here and
    // the returned view is the inflated root, not the parent; attaching is done by addView below.
    View root = inflater.inflate(R.layout.quality_stamp_vertical, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QualityStampVerticalBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Every failed lookup breaks out of this block and skips the return. Lookups run in a fixed
    // order and stop at the first null, so if both friend_recommendation_text and
    // product_quality_icon are absent, only friend_recommendation_text is named in the message.
    missingId: {
      id = R.id.friend_recommendation_icon;
      ImageView friendRecommendationIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (friendRecommendationIcon == null) {
        break missingId;
      }

      id = R.id.friend_recommendation_stamp;
      MaterialCardView friendRecommendationStamp = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (friendRecommendationStamp == null) {
        break missingId;
      }

      id = R.id.friend_recommendation_text;
      TextView friendRecommendationText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (friendRecommendationText == null) {
        break missingId;
      }

      id = R.id.on_time_delivery_icon;
      ImageView onTimeDeliveryIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (onTimeDeliveryIcon == null) {
        break missingId;
      }

      id = R.id.on_time_delivery_stamp;
      MaterialCardView onTimeDeliveryStamp = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (onTimeDeliveryStamp == null) {
        break missingId;
      }

      id = R.id.on_time_delivery_text;
      TextView onTimeDeliveryText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (onTimeDeliveryText == null) {
        break missingId;
      }

      id = R.id.product_quality_icon;
      ImageView productQualityIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (productQualityIcon == null) {
        break missingId;
      }

      id = R.id.product_quality_stamp;
      MaterialCardView productQualityStamp = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (productQualityStamp == null) {
        break missingId;
      }

      id = R.id.product_quality_text;
      TextView productQualityText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (productQualityText == null) {
        break missingId;
      }

      // The root is cast only here, after every child was found; a root that is not a LinearLayout
      // fails with ClassCastException, not with the missing-view message.
      return new QualityStampVerticalBinding((LinearLayout) rootView, friendRecommendationIcon,
          friendRecommendationStamp, friendRecommendationText, onTimeDeliveryIcon,
          onTimeDeliveryStamp, onTimeDeliveryText, productQualityIcon, productQualityStamp,
          productQualityText);
    }
    // Reached only through a break, so id holds the id whose lookup returned null; getResourceName
    // turns it into a package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
