/*
 * Binds the item_banner_cards_slider_horizontal layout: a MaterialCardView root holding a styled
 * button, an inner ConstraintLayout, an image and a label text view. inflate builds the tree and
 * hands its root to bind. bind resolves the four children by id in a fixed order and constructs
 * the binding only when all of them are present.
 */
package br.com.talbetra.banner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import br.com.talbetra.banner.R;
import br.com.talbetra.ui.custom.customview.NStyleButton;

import com.google.android.material.card.MaterialCardView;

public final class ItemBannerCardsSliderHorizontalBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, typed as MaterialCardView so callers can use card
   * methods without a cast.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final NStyleButton bannerCardsSliderHorizontalButton;

  /**
   * Found by id in bind, unlike the root, which is passed in directly.
   */
  @NonNull
  public final ConstraintLayout bannerCardsSliderHorizontalContainer;

  @NonNull
  public final ImageView bannerCardsSliderHorizontalImage;

  @NonNull
  public final TextView bannerCardsSliderHorizontalTextViewLabel;

  /**
   * Private. bind is the only caller and passes only views it has checked are non-null.
   */
  private ItemBannerCardsSliderHorizontalBinding(@NonNull MaterialCardView rootView,
      @NonNull NStyleButton bannerCardsSliderHorizontalButton,
      @NonNull ConstraintLayout bannerCardsSliderHorizontalContainer,
      @NonNull ImageView bannerCardsSliderHorizontalImage,
      @NonNull TextView bannerCardsSliderHorizontalTextViewLabel) {
    this.rootView = rootView;
    this.bannerCardsSliderHorizontalButton = bannerCardsSliderHorizontalButton;
    this.bannerCardsSliderHorizontalContainer = bannerCardsSliderHorizontalContainer;
    this.bannerCardsSliderHorizontalImage = bannerCardsSliderHorizontalImage;
    this.bannerCardsSliderHorizontalTextViewLabel = bannerCardsSliderHorizontalTextViewLabel;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBannerCardsSliderHorizontalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBannerCardsSliderHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent without attaching. addView runs only when attachToParent is
    // true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.item_banner_cards_slider_horizontal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBannerCardsSliderHorizontalBinding bind(@NonNull View rootView) {
    // A missing required child view leaves the block and is reported by its resource name.
    int id;
    missingId: {
      // The lookup order is button, container, image, label. The first absent id in that order is
      // the one reported, even if later ones are also missing.
      id = R.id.banner_cards_slider_horizontal_button;
      NStyleButton bannerCardsSliderHorizontalButton = (NStyleButton) ViewBindings.findChildViewById(rootView, id);
      if (bannerCardsSliderHorizontalButton == null) {
        break missingId;
      }

      // Each lookup reassigns id before searching, so after a break it holds exactly the id that
      // failed.
      id = R.id.banner_cards_slider_horizontal_container;
      ConstraintLayout bannerCardsSliderHorizontalContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (bannerCardsSliderHorizontalContainer == null) {
        break missingId;
      }

      id = R.id.banner_cards_slider_horizontal_image;
      ImageView bannerCardsSliderHorizontalImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (bannerCardsSliderHorizontalImage == null) {
        break missingId;
      }

      id = R.id.banner_cards_slider_horizontal_text_view_label;
      TextView bannerCardsSliderHorizontalTextViewLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (bannerCardsSliderHorizontalTextViewLabel == null) {
        break missingId;
      }

      // rootView is cast to MaterialCardView here. A top view of another type throws
      // ClassCastException instead of the missing-view error.
      return new ItemBannerCardsSliderHorizontalBinding((MaterialCardView) rootView, bannerCardsSliderHorizontalButton, bannerCardsSliderHorizontalContainer, bannerCardsSliderHorizontalImage, bannerCardsSliderHorizontalTextViewLabel);
    }
    // Resources.getResourceName returns the package:id/name form. For example, a missing label
    // gives a message ending in id/banner_cards_slider_horizontal_text_view_label.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
