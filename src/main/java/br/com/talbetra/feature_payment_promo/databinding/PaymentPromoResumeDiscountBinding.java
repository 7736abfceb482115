/*
 * Binds payment_promo_resume_discount, a RelativeLayout with description and price
 * NStyleTextViews, to typed fields. Both inflate overloads end in bind. It finds each child in
 * order and throws with the first missing view's resource name before any binding is built.
 */
package br.com.talbetra.feature_payment_promo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import br.com.talbetra.feature_payment_promo.R;
import br.com.talbetra.ui.custom.customview.NStyleTextView;

public final class PaymentPromoResumeDiscountBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final NStyleTextView paymentPromoResumeDescription;

  @NonNull
  public final NStyleTextView paymentPromoResumePrice;

  private PaymentPromoResumeDiscountBinding(@NonNull RelativeLayout rootView,
      @NonNull NStyleTextView paymentPromoResumeDescription,
      @NonNull NStyleTextView paymentPromoResumePrice) {
    this.rootView = rootView;
    this.paymentPromoResumeDescription = paymentPromoResumeDescription;
    this.paymentPromoResumePrice = paymentPromoResumePrice;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentPromoResumeDiscountBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so layout params declared on the layout's root are not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentPromoResumeDiscountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false resolves layout params from the parent without attaching
    // the view. The explicit addView does that afterwards, so parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.payment_promo_resume_discount, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentPromoResumeDiscountBinding bind(@NonNull View rootView) {
    // Reports the first missing view by its resource name.
    int id;
    missingId: {
      // The description view is checked first, so if both text views are absent, only this ID is
      // reported.
      id = R.id.payment_promo_resume_description;
      NStyleTextView paymentPromoResumeDescription = (NStyleTextView) ViewBindings.findChildViewById(rootView, id);
      if (paymentPromoResumeDescription == null) {
        break missingId;
      }

      // id is reassigned before this lookup so that a missing price view is reported under its own
      // resource name.
      id = R.id.payment_promo_resume_price;
      NStyleTextView paymentPromoResumePrice = (NStyleTextView) ViewBindings.findChildViewById(rootView, id);
      if (paymentPromoResumePrice == null) {
        break missingId;
      }

      // Requires a RelativeLayout root; any other root type throws ClassCastException at this
      // cast.
      return new PaymentPromoResumeDiscountBinding((RelativeLayout) rootView,
          paymentPromoResumeDescription, paymentPromoResumePrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
