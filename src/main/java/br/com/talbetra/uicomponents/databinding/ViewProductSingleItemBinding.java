/*
 * Binds the view_product_single_item layout: a LinearLayout root holding a product NStyleImageView
 * and five NStyleTextView children for discount label, discounted price, installments, original
 * price and product name. inflate creates the layout and passes its root to bind. bind resolves
 * the six children by id in a fixed order and builds the binding only when all are present. A
 * missing child stops the search at once and raises a NullPointerException carrying its resource
 * name, so later children are not checked.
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
import br.com.talbetra.ui.custom.customview.NStyleTextView;
import br.com.talbetra.uicomponents.R;

public final class ViewProductSingleItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NStyleImageView ivProductImage;

  @NonNull
  public final NStyleTextView tvDiscountLabel;

  @NonNull
  public final NStyleTextView tvDiscountedPrice;

  @NonNull
  public final NStyleTextView tvInstallmentsLabel;

  @NonNull
  public final NStyleTextView tvOriginalPrice;

  @NonNull
  public final NStyleTextView tvProductName;

  private ViewProductSingleItemBinding(@NonNull LinearLayout rootView,
      @NonNull NStyleImageView ivProductImage, @NonNull NStyleTextView tvDiscountLabel,
      @NonNull NStyleTextView tvDiscountedPrice, @NonNull NStyleTextView tvInstallmentsLabel,
      @NonNull NStyleTextView tvOriginalPrice, @NonNull NStyleTextView tvProductName) {
    this.rootView = rootView;
    this.ivProductImage = ivProductImage;
    this.tvDiscountLabel = tvDiscountLabel;
    this.tvDiscountedPrice = tvDiscountedPrice;
    this.tvInstallmentsLabel = tvInstallmentsLabel;
    this.tvOriginalPrice = tvOriginalPrice;
    this.tvProductName = tvProductName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewProductSingleItemBinding bind(@NonNull View rootView) {
    // Reassigned before each of the six lookups. If tv_original_price is absent while the four
    // children before it are found, the break leaves id at R.id.tv_original_price and the message
    // names that view.
    int id;
    // Every path out of this block either returns a complete binding or breaks to the throw below,
    // so a partial binding is never built.
    missingId: {
      id = R.id.iv_product_image;
      NStyleImageView ivProductImage = (NStyleImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivProductImage == null) {
        break missingId;
      }

      id = R.id.tv_discount_label;
      NStyleTextView tvDiscountLabel = (NStyleTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountLabel == null) {
        break missingId;
      }

      id = R.id.tv_discounted_price;
      NStyleTextView tvDiscountedPrice = (NStyleTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountedPrice == null) {
        break missingId;
      }

      id = R.id.tv_installments_label;
      NStyleTextView tvInstallmentsLabel = (NStyleTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvInstallmentsLabel == null) {
        break missingId;
      }

      id = R.id.tv_original_price;
      NStyleTextView tvOriginalPrice = (NStyleTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvOriginalPrice == null) {
        break missingId;
      }

      id = R.id.tv_product_name;
      NStyleTextView tvProductName = (NStyleTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvProductName == null) {
        break missingId;
      }

      // The LinearLayout cast throws ClassCastException if bind is handed a root of another class.
      return new ViewProductSingleItemBinding((LinearLayout) rootView, ivProductImage, tvDiscountLabel, tvDiscountedPrice, tvInstallmentsLabel, tvOriginalPrice, tvProductName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ViewProductSingleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewProductSingleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the addView below is the only attach. With attachToParent
    // true, parent must not be null.
    View root = inflater.inflate(R.layout.view_product_single_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
