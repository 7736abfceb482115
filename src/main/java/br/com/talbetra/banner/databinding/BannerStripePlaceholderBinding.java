/*
 * Binds the banner_stripe_placeholder layout: a LinearLayout root and one image view found by id.
 * inflate builds the view tree and calls bind, which throws a NullPointerException naming the id
 * if the image is absent.
 */
package br.com.talbetra.banner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import br.com.talbetra.banner.R;

public final class BannerStripePlaceholderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Alias of the root. bind assigns it from rootView, not from an id lookup.
   */
  @NonNull
  public final LinearLayout bannerContainer;

  @NonNull
  public final ImageView bannerImagePlace;

  private BannerStripePlaceholderBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bannerContainer, @NonNull ImageView bannerImagePlace) {
    this.rootView = rootView;
    this.bannerContainer = bannerContainer;
    this.bannerImagePlace = bannerImagePlace;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BannerStripePlaceholderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BannerStripePlaceholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used for layout params only. When attachToParent is true it must be non-null,
    // because addView is called on it.
    View root = inflater.inflate(R.layout.banner_stripe_placeholder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BannerStripePlaceholderBinding bind(@NonNull View rootView) {
    // A missing required child view leaves the block and is reported by its resource name.
    int id;
    missingId: {
      // The cast comes before any lookup, so a root that is not a LinearLayout raises
      // ClassCastException rather than the missing-view error.
      LinearLayout bannerContainer = (LinearLayout) rootView;
      id = R.id.banner_image_place;
      ImageView bannerImagePlace = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (bannerImagePlace == null) {
        break missingId;
      }

      // The root is cast a second time for the rootView field. Both casts yield the same object.
      return new BannerStripePlaceholderBinding((LinearLayout) rootView, bannerContainer, bannerImagePlace);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
