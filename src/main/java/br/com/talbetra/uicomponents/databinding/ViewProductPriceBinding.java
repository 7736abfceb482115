/*
 * Binds the view_product_price layout: a ConstraintLayout root and four NStyleTextView children
 * for discount, installments, original price and payment-method promo text. inflate builds the
 * layout and passes its root to bind. bind looks the four children up in that order and returns a
 * binding only if all are present; otherwise it throws, naming the first one not found. Callers
 * holding an already inflated root may call bind directly.
 */
package br.com.talbetra.uicomponents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import br.com.talbetra.ui.custom.customview.NStyleTextView;
import br.com.talbetra.uicomponents.R;

public final class ViewProductPriceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NStyleTextView simplePriceDiscount;

  @NonNull
  public final NStyleTextView simplePriceInstallments;

  @NonNull
  public final NStyleTextView simplePriceOriginal;

  @NonNull
  public final NStyleTextView simplePricePaymentMethodPromo;

  private ViewProductPriceBinding(@NonNull ConstraintLayout rootView,
      @NonNull NStyleTextView simplePriceDiscount,
      @NonNull NStyleTextView simplePriceInstallments, @NonNull NStyleTextView simplePriceOriginal,
      @NonNull NStyleTextView simplePricePaymentMethodPromo) {
    this.rootView = rootView;
    this.simplePriceDiscount = simplePriceDiscount;
    this.simplePriceInstallments = simplePriceInstallments;
    this.simplePriceOriginal = simplePriceOriginal;
    this.simplePricePaymentMethodPromo = simplePricePaymentMethodPromo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewProductPriceBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress. For example, if simple_price_installments is
    // missing, the discount lookup has passed, the break fires with id still set to
    // R.id.simple_price_installments, and the message reports that name.
    int id;
    missingId: {
      id = R.id.simple_price_discount;
      // A found view of another class fails this cast with ClassCastException instead of reaching
      // the missing-id message.
      NStyleTextView simplePriceDiscount = (NStyleTextView) ViewBindings.findChildViewById(rootView, id);
      if (simplePriceDiscount == null) {
        break missingId;
      }

      id = R.id.simple_price_installments;
      NStyleTextView simplePriceInstallments = (NStyleTextView) ViewBindings.findChildViewById(rootView, id);
      if (simplePriceInstallments == null) {
        break missingId;
      }

      id = R.id.simple_price_original;
      NStyleTextView simplePriceOriginal = (NStyleTextView) ViewBindings.findChildViewById(rootView, id);
      if (simplePriceOriginal == null) {
        break missingId;
      }

      id = R.id.simple_price_payment_method_promo;
      NStyleTextView simplePricePaymentMethodPromo = (NStyleTextView) ViewBindings.findChildViewById(rootView, id);
      if (simplePricePaymentMethodPromo == null) {
        break missingId;
      }

      return new ViewProductPriceBinding((ConstraintLayout) rootView, simplePriceDiscount, simplePriceInstallments, simplePriceOriginal, simplePricePaymentMethodPromo);
    }
    // Resolves the numeric id to its package:type/entry name so the failure message identifies the
    // view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ViewProductPriceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewProductPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params. Attaching is done below by addView, which requires
    // parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.view_product_price, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
