/*
 * Binds the upsell_carousel_view_item layout, whose root is itself an UpSellCarouselProductView,
 * so bind does no child lookup and just casts the root.
 */
package br.com.talbetra.upsell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import br.com.talbetra.upsell.R;
import br.com.talbetra.upsell.carousel.view.UpSellCarouselProductView;

public final class UpsellCarouselViewItemBinding implements ViewBinding {
  @NonNull
  private final UpSellCarouselProductView rootView;

  /**
   * Always the same object as rootView and getRoot, since bind passes the one cast view to both
   * constructor parameters.
   */
  @NonNull
  public final UpSellCarouselProductView upsellCarouselChildView;

  private UpsellCarouselViewItemBinding(@NonNull UpSellCarouselProductView rootView,
      @NonNull UpSellCarouselProductView upsellCarouselChildView) {
    this.rootView = rootView;
    this.upsellCarouselChildView = upsellCarouselChildView;
  }

  @Override
  @NonNull
  public UpSellCarouselProductView getRoot() {
    return rootView;
  }

  @NonNull
  public static UpsellCarouselViewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UpsellCarouselViewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and then calling addView only on request means the root
    // is added to parent at most once.
    View root = inflater.inflate(R.layout.upsell_carousel_view_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UpsellCarouselViewItemBinding bind(@NonNull View rootView) {
    // A null view raises a NullPointerException with the message "rootView" before the cast is
    // attempted.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    UpSellCarouselProductView upsellCarouselProductView = (UpSellCarouselProductView) rootView;

    return new UpsellCarouselViewItemBinding((UpSellCarouselProductView) rootView, upsellCarouselProductView);
  }
}
