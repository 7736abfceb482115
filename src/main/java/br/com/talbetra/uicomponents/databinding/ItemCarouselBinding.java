/*
 * Wraps the item_carousel layout: a LinearLayout root holding one NStyleImageView with ID
 * iv_product_image. inflate creates the tree and hands it to bind, which resolves that single
 * image view or throws with its ID name, so ivProductImage is never null on a returned binding.
 */
package br.com.talbetra.uicomponents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import br.com.talbetra.ui.custom.customview.NStyleImageView;
import br.com.talbetra.uicomponents.R;

/**
 * a {@link ViewBinding} for the {@link LinearLayout} layout file
 * {@code item_carousel.xml}.
 */
public final class ItemCarouselBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The {@link NStyleImageView} payload view with ID {@code iv_product_image}.
   */
  @NonNull
  public final NStyleImageView ivProductImage;

  private ItemCarouselBinding(@NonNull LinearLayout rootView,
      @NonNull NStyleImageView ivProductImage) {
    this.rootView = rootView;
    this.ivProductImage = ivProductImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root has no container layout params until it is added.
   */
  @NonNull
  public static ItemCarouselBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCarouselBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only for layout params. Adding happens next when asked, and in that case
    // parent must not be null.
    View root = inflater.inflate(R.layout.item_carousel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCarouselBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its ID for the error message.
    int id;
    // With a single lookup, any failure reports iv_product_image.
    missingId: {
      id = R.id.iv_product_image;
      NStyleImageView ivProductImage = ViewBindings.findChildViewById(rootView, id);
      if (ivProductImage == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException.
      return new ItemCarouselBinding((LinearLayout) rootView, ivProductImage);
    }
    // Reached only when the image view was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
