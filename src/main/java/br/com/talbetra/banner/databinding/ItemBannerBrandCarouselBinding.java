/*
 * Binds the item_banner_brand_carousel layout, a ConstraintLayout root holding one styled image
 * view. inflate creates the view tree and passes its root to bind. bind finds the image by id and
 * returns the binding, or throws an exception naming the id.
 */
package br.com.talbetra.banner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import br.com.talbetra.banner.R;
import br.com.talbetra.ui.custom.customview.NStyleImageView;

public final class ItemBannerBrandCarouselBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NStyleImageView bannerImage;

  /**
   * Only bind calls this, after the image lookup has succeeded.
   */
  private ItemBannerBrandCarouselBinding(@NonNull ConstraintLayout rootView,
      @NonNull NStyleImageView bannerImage) {
    this.rootView = rootView;
    this.bannerImage = bannerImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBannerBrandCarouselBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBannerBrandCarouselBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params without attaching. addView attaches afterwards, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_banner_brand_carousel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBannerBrandCarouselBinding bind(@NonNull View rootView) {
    // A missing required child view leaves the block and is reported by its resource name.
    int id;
    missingId: {
      id = R.id.banner_image;
      NStyleImageView bannerImage = (NStyleImageView) ViewBindings.findChildViewById(rootView, id);
      if (bannerImage == null) {
        break missingId;
      }

      // ClassCastException results if the layout's top view is not a ConstraintLayout.
      return new ItemBannerBrandCarouselBinding((ConstraintLayout) rootView, bannerImage);
    }
    // For example, a missing banner_image gives a message ending in id/banner_image.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
