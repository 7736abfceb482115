/*
 * Binds the upsell_carousel_product_view layout, a LinearLayout root with four required children:
 * an NStyleButton, a ProductItemSingleView, an UpSellProductSkuChildView and an NStyleTextView.
 * Both inflate overloads inflate the layout without attaching it, optionally add it to parent, and
 * delegate to bind. bind resolves the children in a fixed order and stops at the first one absent,
 * throwing a NullPointerException that names that id. Only when all four are found does it build
 * the binding.
 */
package br.com.talbetra.upsell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import br.com.talbetra.ui.custom.customview.NStyleButton;
import br.com.talbetra.ui.custom.customview.NStyleTextView;
import br.com.talbetra.uicomponents.productview.ProductItemSingleView;
import br.com.talbetra.upsell.R;
import br.com.talbetra.upsell.carousel.view.UpSellProductSkuChildView;

public final class UpsellCarouselProductViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NStyleButton upsellCarouselButtonAddToCart;

  @NonNull
  public final ProductItemSingleView upsellCarouselProductItemSingleView;

  /**
   * The cast in bind throws ClassCastException if the view under this id is not an
   * UpSellProductSkuChildView.
   */
  @NonNull
  public final UpSellProductSkuChildView upsellCarouselSpinner;

  @NonNull
  public final NStyleTextView upsellCarouselTextParents;

  private UpsellCarouselProductViewBinding(@NonNull LinearLayout rootView,
      @NonNull NStyleButton upsellCarouselButtonAddToCart,
      @NonNull ProductItemSingleView upsellCarouselProductItemSingleView,
      @NonNull UpSellProductSkuChildView upsellCarouselSpinner,
      @NonNull NStyleTextView upsellCarouselTextParents) {
    this.rootView = rootView;
    this.upsellCarouselButtonAddToCart = upsellCarouselButtonAddToCart;
    this.upsellCarouselProductItemSingleView = upsellCarouselProductItemSingleView;
    this.upsellCarouselSpinner = upsellCarouselSpinner;
    this.upsellCarouselTextParents = upsellCarouselTextParents;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UpsellCarouselProductViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UpsellCarouselProductViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, with parent used only for layout params;
    // addView below attaches when asked, so the view is added at most once.
    View root = inflater.inflate(R.layout.upsell_carousel_product_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UpsellCarouselProductViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup writes its id before searching, so breaking out at any check leaves id set to
    // the first missing child, which is turned into a resource name for the exception.
    missingId: {
      id = R.id.upsell_carousel_button_add_to_cart;
      NStyleButton upsellCarouselButtonAddToCart = (NStyleButton) ViewBindings.findChildViewById(rootView, id);
      if (upsellCarouselButtonAddToCart == null) {
        break missingId;
      }

      id = R.id.upsell_carousel_product_item_single_view;
      ProductItemSingleView upsellCarouselProductItemSingleView = (ProductItemSingleView) ViewBindings.findChildViewById(rootView, id);
      if (upsellCarouselProductItemSingleView == null) {
        break missingId;
      }

      id = R.id.upsell_carousel_spinner;
      UpSellProductSkuChildView upsellCarouselSpinner = (UpSellProductSkuChildView) ViewBindings.findChildViewById(rootView, id);
      if (upsellCarouselSpinner == null) {
        break missingId;
      }

      id = R.id.upsell_carousel_text_parents;
      NStyleTextView upsellCarouselTextParents = (NStyleTextView) ViewBindings.findChildViewById(rootView, id);
      if (upsellCarouselTextParents == null) {
        break missingId;
      }

      // Reached only after all four lookups returned non-null views; the root cast assumes a
      // LinearLayout root.
      return new UpsellCarouselProductViewBinding((LinearLayout) rootView,
          upsellCarouselButtonAddToCart, upsellCarouselProductItemSingleView, upsellCarouselSpinner,
          upsellCarouselTextParents);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
