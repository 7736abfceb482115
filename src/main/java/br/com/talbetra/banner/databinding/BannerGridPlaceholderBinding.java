/*
 * Binds the banner_grid_placeholder layout: a LinearLayout root holding a styled title text view
 * and an image view. inflate creates the layout and delegates to bind, which looks up each child
 * by id in a fixed order and throws on the first one that is absent.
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
import br.com.talbetra.ui.custom.customview.NStyleTextView;

public final class BannerGridPlaceholderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same view object as the root, because bind assigns it from rootView rather than by an id
   * lookup.
   */
  @NonNull
  public final LinearLayout bannerContainer;

  @NonNull
  public final NStyleTextView bannerGridTitleTextView;

  @NonNull
  public final ImageView bannerImagePlace;

  private BannerGridPlaceholderBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bannerContainer, @NonNull NStyleTextView bannerGridTitleTextView,
      @NonNull ImageView bannerImagePlace) {
    this.rootView = rootView;
    this.bannerContainer = bannerContainer;
    this.bannerGridTitleTextView = bannerGridTitleTextView;
    this.bannerImagePlace = bannerImagePlace;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BannerGridPlaceholderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BannerGridPlaceholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Root layout params come from parent, but attaching is left to addView, so parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.banner_grid_placeholder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BannerGridPlaceholderBinding bind(@NonNull View rootView) {
    // A missing required child view leaves the block and is reported by its resource name.
    int id;
    missingId: {
      LinearLayout bannerContainer = (LinearLayout) rootView;
      // Lookups run title first, then image. If both are missing, the title id is the one
      // reported, as package:id/banner_grid_title_textView.
      id = R.id.banner_grid_title_textView;
      NStyleTextView bannerGridTitleTextView = (NStyleTextView) ViewBindings.findChildViewById(rootView, id);
      if (bannerGridTitleTextView == null) {
        break missingId;
      }

      id = R.id.banner_image_place;
      ImageView bannerImagePlace = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (bannerImagePlace == null) {
        break missingId;
      }

      return new BannerGridPlaceholderBinding((LinearLayout) rootView, bannerContainer, bannerGridTitleTextView, bannerImagePlace);
    }
    // getResourceName yields the full package:type/entry name, so the message names the exact id
    // that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
