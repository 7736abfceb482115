/*
 * Binds the view_sku_coupon_check layout to typed public fields. Its ConstraintLayout root holds a
 * styled switch, a Guideline and three styled text views. Both inflate overloads end in bind,
 * which looks up the five children in a fixed order and stops at the first one missing, reporting
 * its resource name in a NullPointerException. The constructor is private and only stores the
 * views it is given, so bind is the only way to get an instance; callers then use the fields and
 * getRoot to drive the switch and labels.
 */
package br.com.talbetra.skucoupon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import br.com.talbetra.skucoupon.R;
import br.com.talbetra.ui.custom.customview.NStyleSwitch;
import br.com.talbetra.ui.custom.customview.NStyleTextView;

public final class ViewSkuCouponCheckBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NStyleSwitch addSkuCouponSwitch;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final NStyleTextView labelCouponTextView;

  @NonNull
  public final NStyleTextView labelDiscountValueTextView;

  @NonNull
  public final NStyleTextView labelLearnMoreTextView;

  private ViewSkuCouponCheckBinding(@NonNull ConstraintLayout rootView,
      @NonNull NStyleSwitch addSkuCouponSwitch, @NonNull Guideline guideline,
      @NonNull NStyleTextView labelCouponTextView,
      @NonNull NStyleTextView labelDiscountValueTextView,
      @NonNull NStyleTextView labelLearnMoreTextView) {
    this.rootView = rootView;
    this.addSkuCouponSwitch = addSkuCouponSwitch;
    this.guideline = guideline;
    this.labelCouponTextView = labelCouponTextView;
    this.labelDiscountValueTextView = labelDiscountValueTextView;
    this.labelLearnMoreTextView = labelLearnMoreTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSkuCouponCheckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSkuCouponCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached and added afterwards only when asked, so the returned root
    // is the layout's own root rather than the parent. A null parent with attachToParent true
    // fails on addView.
    View root = inflater.inflate(R.layout.view_sku_coupon_check, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSkuCouponCheckBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup overwrites id before searching, so when a break leaves the block, id names the
    // first child that was absent. For example, if the switch is found but the guideline is not,
    // id holds R.id.guideline and the message reports that name.
    missingId: {
      id = R.id.add_sku_coupon_switch;
      NStyleSwitch addSkuCouponSwitch = ViewBindings.findChildViewById(rootView, id);
      if (addSkuCouponSwitch == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.label_coupon_textView;
      NStyleTextView labelCouponTextView = ViewBindings.findChildViewById(rootView, id);
      if (labelCouponTextView == null) {
        break missingId;
      }

      id = R.id.label_discount_value_textView;
      NStyleTextView labelDiscountValueTextView = ViewBindings.findChildViewById(rootView, id);
      if (labelDiscountValueTextView == null) {
        break missingId;
      }

      id = R.id.label_learn_more_textView;
      NStyleTextView labelLearnMoreTextView = ViewBindings.findChildViewById(rootView, id);
      if (labelLearnMoreTextView == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout; a layout with a different root type fails here with
      // ClassCastException.
      return new ViewSkuCouponCheckBinding((ConstraintLayout) rootView, addSkuCouponSwitch,
          guideline, labelCouponTextView, labelDiscountValueTextView, labelLearnMoreTextView);
    }
    // getResourceName turns the numeric ID into its package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
