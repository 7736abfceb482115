/*
 * Binds the quality_stamp_horizontal layout, a LinearLayout root with three stamps: friend
 * recommendation, on-time delivery and product quality. Each stamp is represented by a
 * MaterialCardView, an ImageView and a text view. inflate inflates the layout unattached, adds it
 * to parent when asked, and passes the root to bind. bind fetches the nine views in a fixed order
 * and either returns a binding whose public fields are all non-null or throws naming the first
 * missing id.
 */
package br.com.talbetra.uicomponents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import br.com.talbetra.ui.custom.customview.NStyleTextView;
import br.com.talbetra.uicomponents.R;

import com.google.android.material.card.MaterialCardView;

public final class QualityStampHorizontalBinding implements ViewBinding {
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

  /**
   * Unlike the other two stamp texts, which are TextView, this field is an NStyleTextView; if the
   * layout held a plain TextView at on_time_delivery_text, the assignment in bind would fail with
   * a ClassCastException.
   */
  @NonNull
  public final NStyleTextView onTimeDeliveryText;

  @NonNull
  public final ImageView productQualityIcon;

  @NonNull
  public final MaterialCardView productQualityStamp;

  @NonNull
  public final TextView productQualityText;

  /**
   * bind is the only caller and passes the nine views in field order: icon, stamp and text for
   * each stamp in turn.
   */
  private QualityStampHorizontalBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView friendRecommendationIcon,
      @NonNull MaterialCardView friendRecommendationStamp,
      @NonNull TextView friendRecommendationText,
      @NonNull ImageView onTimeDeliveryIcon,
      @NonNull MaterialCardView onTimeDeliveryStamp, @NonNull NStyleTextView onTimeDeliveryText,
      @NonNull ImageView productQualityIcon, @NonNull MaterialCardView productQualityStamp,
      @NonNull TextView productQualityText) {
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
    // Returns the LinearLayout passed to bind, which is the view to add to a container when the
    // binding was inflated without attaching.
    return rootView;
  }

  @NonNull
  public static QualityStampHorizontalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QualityStampHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only informs the layout parameters at inflation; the addView below does the
    // attaching, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.quality_stamp_horizontal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QualityStampHorizontalBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run friend recommendation, then on-time delivery, then product quality. If all six
    // friend and delivery views exist but product_quality_stamp is absent, the break leaves id at
    // R.id.product_quality_stamp and product_quality_text is never searched.
    missingId: {
      id = R.id.friend_recommendation_icon;
      ImageView friendRecommendationIcon = ViewBindings.findChildViewById(rootView, id);
      if (friendRecommendationIcon == null) {
        break missingId;
      }

      id = R.id.friend_recommendation_stamp;
      MaterialCardView friendRecommendationStamp = ViewBindings.findChildViewById(rootView, id);
      if (friendRecommendationStamp == null) {
        break missingId;
      }

      id = R.id.friend_recommendation_text;
      TextView friendRecommendationText = ViewBindings.findChildViewById(rootView, id);
      if (friendRecommendationText == null) {
        break missingId;
      }

      id = R.id.on_time_delivery_icon;
      ImageView onTimeDeliveryIcon = ViewBindings.findChildViewById(rootView, id);
      if (onTimeDeliveryIcon == null) {
        break missingId;
      }

      id = R.id.on_time_delivery_stamp;
      MaterialCardView onTimeDeliveryStamp = ViewBindings.findChildViewById(rootView, id);
      if (onTimeDeliveryStamp == null) {
        break missingId;
      }

      id = R.id.on_time_delivery_text;
      NStyleTextView onTimeDeliveryText = ViewBindings.findChildViewById(rootView, id);
      if (onTimeDeliveryText == null) {
        break missingId;
      }

      id = R.id.product_quality_icon;
      ImageView productQualityIcon = ViewBindings.findChildViewById(rootView, id);
      if (productQualityIcon == null) {
        break missingId;
      }

      id = R.id.product_quality_stamp;
      MaterialCardView productQualityStamp = ViewBindings.findChildViewById(rootView, id);
      if (productQualityStamp == null) {
        break missingId;
      }

      id = R.id.product_quality_text;
      TextView productQualityText = ViewBindings.findChildViewById(rootView, id);
      if (productQualityText == null) {
        break missingId;
      }

      // The root is cast only after all nine children are found, so a root that is not a
      // LinearLayout surfaces as a ClassCastException rather than the missing-view message.
      return new QualityStampHorizontalBinding((LinearLayout) rootView, friendRecommendationIcon,
          friendRecommendationStamp, friendRecommendationText, onTimeDeliveryIcon,
          onTimeDeliveryStamp, onTimeDeliveryText, productQualityIcon, productQualityStamp,
          productQualityText);
    }
    // Runs only after a break; the resolved package:id/entry name is appended to the message so
    // the exception states which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
