/*
 * Binds the sku_coupon_cart layout to typed fields. inflate builds the view tree without attaching
 * it, adds it to the parent when asked, and hands it to bind. bind looks up the one required
 * TextView by ID and wraps it together with the root, cast to LinearLayout. If that child is
 * absent, bind throws a NullPointerException naming the resource, so the layout and this binding
 * must keep the same ID and root type.
 */
package br.com.talbetra.skucoupon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import br.com.talbetra.skucoupon.R;

public final class SkuCouponCartBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvSkuCouponCart;

  private SkuCouponCartBinding(@NonNull LinearLayout rootView, @NonNull TextView tvSkuCouponCart) {
    this.rootView = rootView;
    this.tvSkuCouponCart = tvSkuCouponCart;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SkuCouponCartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SkuCouponCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToParent false so that the layout's own root is returned,
    // then added by hand. A null parent with attachToParent true fails on addView.
    View root = inflater.inflate(R.layout.sku_coupon_cart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SkuCouponCartBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets a failed lookup jump to the shared error path, with id still holding
    // the ID that was not found.
    missingId: {
      id = R.id.tv_sku_coupon_cart;
      TextView tvSkuCouponCart = ViewBindings.findChildViewById(rootView, id);
      if (tvSkuCouponCart == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new SkuCouponCartBinding((LinearLayout) rootView, tvSkuCouponCart);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
