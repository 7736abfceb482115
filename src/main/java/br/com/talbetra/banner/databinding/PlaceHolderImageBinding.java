/*
 * Binds the place_holder_image layout: a LinearLayout root with an image view and a styled title
 * text view. inflate builds the tree and hands it to bind. bind looks the children up by id, image
 * first, and builds the binding only if both exist.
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

public final class PlaceHolderImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The root itself under another name. bind assigns it from rootView, so it is the same view
   * getRoot returns.
   */
  @NonNull
  public final LinearLayout bannerContainer;

  @NonNull
  public final ImageView bannerImagePlace;

  @NonNull
  public final NStyleTextView bannerTitleTextView;

  private PlaceHolderImageBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bannerContainer, @NonNull ImageView bannerImagePlace,
      @NonNull NStyleTextView bannerTitleTextView) {
    this.rootView = rootView;
    this.bannerContainer = bannerContainer;
    this.bannerImagePlace = bannerImagePlace;
    this.bannerTitleTextView = bannerTitleTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlaceHolderImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlaceHolderImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent sets the root's layout params without attaching it. addView attaches it when
    // requested and then needs a non-null parent.
    View root = inflater.inflate(R.layout.place_holder_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlaceHolderImageBinding bind(@NonNull View rootView) {
    // A missing required child view leaves the block and is reported by its resource name.
    int id;
    missingId: {
      // The cast comes before any lookup, so a root that is not a LinearLayout throws
      // ClassCastException before the missing-view check.
      LinearLayout bannerContainer = (LinearLayout) rootView;
      id = R.id.banner_image_place;
      ImageView bannerImagePlace = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (bannerImagePlace == null) {
        break missingId;
      }

      // Checked after the image, so if both are missing the error names banner_image_place, not
      // this id.
      id = R.id.banner_title_textView;
      NStyleTextView bannerTitleTextView = (NStyleTextView) ViewBindings.findChildViewById(rootView, id);
      if (bannerTitleTextView == null) {
        break missingId;
      }

      return new PlaceHolderImageBinding((LinearLayout) rootView, bannerContainer, bannerImagePlace, bannerTitleTextView);
    }
    // The message has the package:id/name form, for example ending in id/banner_title_textView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
