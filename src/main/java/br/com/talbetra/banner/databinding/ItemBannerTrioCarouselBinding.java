/*
 * Binds the item_banner_trio_carousel layout, a ConstraintLayout root with one image view. inflate
 * inflates the layout and calls bind, which finds the image by id and either constructs the
 * binding or throws an exception naming the id.
 */
package br.com.talbetra.banner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import br.com.talbetra.banner.R;

public final class ItemBannerTrioCarouselBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Uses the same banner_carousel_image id as the full carousel item, though the root type
   * differs.
   */
  @NonNull
  public final ImageView bannerCarouselImage;

  private ItemBannerTrioCarouselBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bannerCarouselImage) {
    this.rootView = rootView;
    this.bannerCarouselImage = bannerCarouselImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBannerTrioCarouselBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBannerTrioCarouselBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent provides layout params only. addView attaches afterwards, so attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.item_banner_trio_carousel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBannerTrioCarouselBinding bind(@NonNull View rootView) {
    // A missing required child view leaves the block and is reported by its resource name.
    int id;
    missingId: {
      id = R.id.banner_carousel_image;
      ImageView bannerCarouselImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (bannerCarouselImage == null) {
        break missingId;
      }

      // ClassCastException results if the top view is not a ConstraintLayout.
      return new ItemBannerTrioCarouselBinding((ConstraintLayout) rootView, bannerCarouselImage);
    }
    // Reached only through the break. For example, the message ends in id/banner_carousel_image.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
