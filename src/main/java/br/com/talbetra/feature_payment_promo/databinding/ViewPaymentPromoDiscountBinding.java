/*
 * Binds view_payment_promo_discount, a ConstraintLayout holding one NStyleTextView for the
 * discount, to a typed field. Both inflate overloads pass the inflated root to bind, which builds
 * the binding only after the text view is found and otherwise throws.
 */
package br.com.talbetra.feature_payment_promo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import br.com.talbetra.feature_payment_promo.R;
import br.com.talbetra.ui.custom.customview.NStyleTextView;

public final class ViewPaymentPromoDiscountBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NStyleTextView discountTextView;

  private ViewPaymentPromoDiscountBinding(@NonNull ConstraintLayout rootView,
      @NonNull NStyleTextView discountTextView) {
    this.rootView = rootView;
    this.discountTextView = discountTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPaymentPromoDiscountBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so layout params declared on the layout's root are not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPaymentPromoDiscountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater use the parent's layout params without
    // attaching the view. The addView below attaches it, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.view_payment_promo_discount, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPaymentPromoDiscountBinding bind(@NonNull View rootView) {
    // Reports the first missing view by its resource name.
    int id;
    missingId: {
      // id is set before the lookup so that, after the break, it names the missing view in the
      // exception message.
      id = R.id.discount_textView;
      NStyleTextView discountTextView = (NStyleTextView) ViewBindings.findChildViewById(rootView, id);
      if (discountTextView == null) {
        break missingId;
      }

      // Requires a ConstraintLayout root; any other root type throws ClassCastException at this
      // cast.
      return new ViewPaymentPromoDiscountBinding((ConstraintLayout) rootView, discountTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
