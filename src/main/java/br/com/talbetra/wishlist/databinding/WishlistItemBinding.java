/*
 * Binds the views of the wishlist item layout to typed final fields. inflate builds the layout and
 * hands its root to bind. bind looks up each of the eleven child views by id in a fixed order,
 * then either returns a binding holding all of them or throws naming the first id it could not
 * find. The root is cast to LinearLayout, so the layout's root must be one.
 */
package br.com.talbetra.wishlist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import br.com.talbetra.ui.custom.customview.NStyleButton;
import br.com.talbetra.ui.custom.customview.NStyleTextView;
import br.com.talbetra.uicomponents.attributeselector.AttributeSelectorView;
import br.com.talbetra.wishlist.R;

/**
 * Holds the views of R.layout.wishlist_item.
 */
public final class WishlistItemBinding implements ViewBinding {
  /**
   * The layout's root, reached by callers only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView wsProductImageView;

  @NonNull
  public final NStyleTextView wsProductNameTextView;

  @NonNull
  public final NStyleTextView wsProductDiscountPercentageTextView;

  @NonNull
  public final NStyleTextView wsProductOriginalPriceTextView;

  @NonNull
  public final NStyleTextView wsProductPriceTextView;

  @NonNull
  public final NStyleTextView wsProductInstallments;

  @NonNull
  public final NStyleTextView wsProductPromo;

  @NonNull
  public final NStyleTextView wsUnavailableTextView;

  @NonNull
  public final AttributeSelectorView wsAttributeSelector;

  @NonNull
  public final NStyleButton wsBuyButton;

  @NonNull
  public final NStyleButton wsRemoveButton;

  /**
   * Private, so instances come only from bind, which has already found every view; that is what
   * lets each field be non-null.
   */
  private WishlistItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView wsProductImageView, @NonNull NStyleTextView wsProductNameTextView, @NonNull NStyleTextView wsProductDiscountPercentageTextView, @NonNull NStyleTextView wsProductOriginalPriceTextView, @NonNull NStyleTextView wsProductPriceTextView, @NonNull NStyleTextView wsProductInstallments, @NonNull NStyleTextView wsProductPromo, @NonNull NStyleTextView wsUnavailableTextView, @NonNull AttributeSelectorView wsAttributeSelector, @NonNull NStyleButton wsBuyButton, @NonNull NStyleButton wsRemoveButton) {
    this.rootView = rootView;
    this.wsProductImageView = wsProductImageView;
    this.wsProductNameTextView = wsProductNameTextView;
    this.wsProductDiscountPercentageTextView = wsProductDiscountPercentageTextView;
    this.wsProductOriginalPriceTextView = wsProductOriginalPriceTextView;
    this.wsProductPriceTextView = wsProductPriceTextView;
    this.wsProductInstallments = wsProductInstallments;
    this.wsProductPromo = wsProductPromo;
    this.wsUnavailableTextView = wsUnavailableTextView;
    this.wsAttributeSelector = wsAttributeSelector;
    this.wsBuyButton = wsBuyButton;
    this.wsRemoveButton = wsRemoveButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WishlistItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params from the XML are not applied and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WishlistItemBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Always inflates unattached and adds the root itself afterwards. The parent is still passed
    // so that the root's layout params are generated from it. When attachToParent is true, parent
    // must not be null, or addView throws.
    View root = inflater.inflate(R.layout.wishlist_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WishlistItemBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so that after a break it still names the view that was
    // missing.
    int id;
    // Labelled block: each failed lookup breaks out of it to the error path below, and only a full
    // set of found views reaches the return inside it.
    missingId: {
      id = R.id.ws_product_imageView;
      // findChildViewById searches the root's descendants. A view found with the wrong type fails
      // the assignment's cast with ClassCastException rather than taking the break.
      ImageView wsProductImageView = ViewBindings.findChildViewById(rootView, id);
      if (wsProductImageView == null) {
        break missingId;
      }

      id = R.id.ws_product_name_textView;
      NStyleTextView wsProductNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (wsProductNameTextView == null) {
        break missingId;
      }

      id = R.id.ws_product_discount_percentage_textView;
      NStyleTextView wsProductDiscountPercentageTextView = ViewBindings.findChildViewById(rootView, id);
      if (wsProductDiscountPercentageTextView == null) {
        break missingId;
      }

      id = R.id.ws_product_original_price_textView;
      NStyleTextView wsProductOriginalPriceTextView = ViewBindings.findChildViewById(rootView, id);
      if (wsProductOriginalPriceTextView == null) {
        break missingId;
      }

      id = R.id.ws_product_price_textView;
      NStyleTextView wsProductPriceTextView = ViewBindings.findChildViewById(rootView, id);
      if (wsProductPriceTextView == null) {
        break missingId;
      }

      id = R.id.ws_product_installments;
      NStyleTextView wsProductInstallments = ViewBindings.findChildViewById(rootView, id);
      if (wsProductInstallments == null) {
        break missingId;
      }

      id = R.id.ws_product_promo;
      NStyleTextView wsProductPromo = ViewBindings.findChildViewById(rootView, id);
      if (wsProductPromo == null) {
        break missingId;
      }

      id = R.id.ws_unavailable_textView;
      NStyleTextView wsUnavailableTextView = ViewBindings.findChildViewById(rootView, id);
      if (wsUnavailableTextView == null) {
        break missingId;
      }

      id = R.id.ws_attribute_selector;
      AttributeSelectorView wsAttributeSelector = ViewBindings.findChildViewById(rootView, id);
      if (wsAttributeSelector == null) {
        break missingId;
      }

      id = R.id.ws_buy_button;
      NStyleButton wsBuyButton = ViewBindings.findChildViewById(rootView, id);
      if (wsBuyButton == null) {
        break missingId;
      }

      id = R.id.ws_remove_button;
      NStyleButton wsRemoveButton = ViewBindings.findChildViewById(rootView, id);
      if (wsRemoveButton == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new WishlistItemBinding((LinearLayout) rootView, wsProductImageView, wsProductNameTextView, wsProductDiscountPercentageTextView, wsProductOriginalPriceTextView, wsProductPriceTextView, wsProductInstallments, wsProductPromo, wsUnavailableTextView, wsAttributeSelector, wsBuyButton, wsRemoveButton);
    }
    // getResourceName turns the numeric id into a readable name of the form package:id/name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
