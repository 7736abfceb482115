/*
 * Binds the seller_icon_component layout, whose RelativeLayout root also serves as the container
 * field, plus one image view found inside it. inflate creates the tree and delegates to bind,
 * which needs just the one lookup and throws if the image is missing.
 */
package br.com.talbetra.uicomponents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import br.com.talbetra.ui.custom.customview.NStyleImageView;
import br.com.talbetra.uicomponents.R;

public final class SellerIconComponentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView, so any change made through either reference affects one view.
   */
  @NonNull
  public final RelativeLayout sellerIconComponentContainer;

  @NonNull
  public final NStyleImageView sellerIconComponentImage;

  private SellerIconComponentBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout sellerIconComponentContainer,
      @NonNull NStyleImageView sellerIconComponentImage) {
    this.rootView = rootView;
    this.sellerIconComponentContainer = sellerIconComponentContainer;
    this.sellerIconComponentImage = sellerIconComponentImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * No parent and no attaching; the root gets no layout params from a parent.
   */
  @NonNull
  public static SellerIconComponentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SellerIconComponentBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated detached and added below only on request, so the return value is always this
    // layout's root.
    View root = inflater.inflate(R.layout.seller_icon_component, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SellerIconComponentBinding bind(@NonNull View rootView) {
    // The root view doubles as the container; the id is kept to name a missing image view.
    int id;
    missingId: {
      // The cast runs before the lookup, so a root that is not a RelativeLayout fails with
      // ClassCastException before the image id is checked.
      RelativeLayout sellerIconComponentContainer = (RelativeLayout) rootView;

      id = R.id.seller_icon_component_image;
      NStyleImageView sellerIconComponentImage = (NStyleImageView) ViewBindings.findChildViewById(rootView, id);
      if (sellerIconComponentImage == null) {
        break missingId;
      }

      return new SellerIconComponentBinding((RelativeLayout) rootView,
          sellerIconComponentContainer, sellerIconComponentImage);
    }
    // Only one lookup exists, so id here is always seller_icon_component_image.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
