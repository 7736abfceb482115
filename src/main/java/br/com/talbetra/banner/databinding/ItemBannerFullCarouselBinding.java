/*
 * Binds the item_banner_full_carousel layout, a FrameLayout root with one image view. inflate
 * inflates it and calls bind, which looks the image up by id and either builds the binding or
 * throws an exception naming the missing id.
 */
package br.com.talbetra.banner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import br.com.talbetra.banner.R;

public final class ItemBannerFullCarouselBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Looked up by id under rootView in bind.
   */
  @NonNull
  public final ImageView bannerCarouselImage;

  private ItemBannerFullCarouselBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView bannerCarouselImage) {
    this.rootView = rootView;
    this.bannerCarouselImage = bannerCarouselImage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBannerFullCarouselBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBannerFullCarouselBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only contributes layout params here. Attaching is done by addView, so parent must
    // be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_banner_full_carousel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBannerFullCarouselBinding bind(@NonNull View rootView) {
    // A missing required child view leaves the block and is reported by its resource name.
    int id;
    missingId: {
      id = R.id.banner_carousel_image;
      ImageView bannerCarouselImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (bannerCarouselImage == null) {
        break missingId;
      }

      // The FrameLayout cast fails with ClassCastException if the layout's top view has another
      // type.
      return new ItemBannerFullCarouselBinding((FrameLayout) rootView, bannerCarouselImage);
    }
    // Reached only through the break, so id holds banner_carousel_image.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
