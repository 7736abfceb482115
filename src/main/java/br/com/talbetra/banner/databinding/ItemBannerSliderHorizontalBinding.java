/*
 * Binds the item_banner_slider_horizontal layout, a MaterialCardView root wrapping one styled
 * image view. inflate creates the tree and delegates to bind. bind resolves the image by id and
 * returns the binding, or throws a NullPointerException naming the missing id.
 */
package br.com.talbetra.banner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import br.com.talbetra.banner.R;
import br.com.talbetra.ui.custom.customview.NStyleImageView;

import com.google.android.material.card.MaterialCardView;

public final class ItemBannerSliderHorizontalBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Uses the same banner_image id as the brand carousel item, so the same lookup applies to both
   * layouts.
   */
  @NonNull
  public final NStyleImageView bannerImage;

  private ItemBannerSliderHorizontalBinding(@NonNull MaterialCardView rootView,
      @NonNull NStyleImageView bannerImage) {
    this.rootView = rootView;
    this.bannerImage = bannerImage;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBannerSliderHorizontalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBannerSliderHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params are taken from parent while attach stays false. addView then needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_banner_slider_horizontal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBannerSliderHorizontalBinding bind(@NonNull View rootView) {
    // A missing required child view leaves the block and is reported by its resource name.
    int id;
    missingId: {
      id = R.id.banner_image;
      NStyleImageView bannerImage = (NStyleImageView) ViewBindings.findChildViewById(rootView, id);
      if (bannerImage == null) {
        break missingId;
      }

      // A top view that is not a MaterialCardView raises ClassCastException here.
      return new ItemBannerSliderHorizontalBinding((MaterialCardView) rootView, bannerImage);
    }
    // id still holds R.id.banner_image, the only lookup, when this runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
