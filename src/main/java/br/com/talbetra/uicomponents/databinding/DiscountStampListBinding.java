/*
 * Gives typed access to the coupon TextView and the discount-stamp NStyleTextView of the
 * discount_stamp_list layout under its LinearLayout root. The inflate overloads delegate to bind,
 * which finds tv_coupon and then tv_discount_stamp, and throws with the name of the first one it
 * cannot find. A returned binding therefore always holds both views.
 */
package br.com.talbetra.uicomponents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import br.com.talbetra.ui.custom.customview.NStyleTextView;
import br.com.talbetra.uicomponents.R;

/**
 * a {@link ViewBinding} for the {@link LinearLayout} layout file
 * {@code discount_stamp_list.xml}.
 */
public final class DiscountStampListBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The {@link TextView} payload view with ID {@code tv_coupon}.
   */
  @NonNull
  public final TextView tvCoupon;

  /**
   * The {@link NStyleTextView} payload view with ID {@code tv_discount_stamp}.
   */
  @NonNull
  public final NStyleTextView tvDiscountStamp;

  private DiscountStampListBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCoupon,
      @NonNull NStyleTextView tvDiscountStamp) {
    this.rootView = rootView;
    this.tvCoupon = tvCoupon;
    this.tvDiscountStamp = tvDiscountStamp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attaching.
   */
  @NonNull
  public static DiscountStampListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiscountStampListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent only for layout params; the optional addView below requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.discount_stamp_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiscountStampListBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its ID for the error message.
    int id;
    // Order matters for the message: tv_coupon is searched first, so if both views are gone the
    // error names tv_coupon.
    missingId: {
      id = R.id.tv_coupon;
      TextView tvCoupon = ViewBindings.findChildViewById(rootView, id);
      if (tvCoupon == null) {
        break missingId;
      }

      id = R.id.tv_discount_stamp;
      NStyleTextView tvDiscountStamp = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountStamp == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new DiscountStampListBinding((LinearLayout) rootView, tvCoupon, tvDiscountStamp);
    }
    // Runs only after a break, with id set to the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
