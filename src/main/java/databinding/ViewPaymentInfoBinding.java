/*
 * Holds the payment info views under a RelativeLayout root: a card icon, the installment text, an
 * installments Spinner with its surrounding layout and drop-down arrow, and the paymentObs label.
 * It has no inflate or bind; the public constructor takes every view ready-made. getRoot returns
 * the root passed first.
 */
package databinding;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import br.com.talbetra.ui.custom.customview.NStyleImageView;
import br.com.talbetra.ui.custom.customview.NStyleTextView;

public final class ViewPaymentInfoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Kept separately from rootView; getRoot returns only rootView, so code that needs this layout
   * must read this field.
   */
  @NonNull
  public final RelativeLayout paymentInfoLayout;

  @NonNull
  public final NStyleTextView dataInstallment;

  @NonNull
  public final NStyleImageView icCreditCard;

  @NonNull
  public final Spinner inputInstallments;

  @NonNull
  public final RelativeLayout installmentsSpinnerLayout;

  @NonNull
  public final NStyleTextView paymentObs;

  @NonNull
  public final ImageView spinnerInstallmentsDropDownArrow;

  /**
   * Each view is stored as given, with no lookup or null check, so the caller is responsible for
   * passing the right views in this argument order.
   */
  public ViewPaymentInfoBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout paymentInfoLayout, @NonNull NStyleTextView dataInstallment,
      @NonNull NStyleImageView icCreditCard, @NonNull Spinner inputInstallments,
      @NonNull RelativeLayout installmentsSpinnerLayout, @NonNull NStyleTextView paymentObs,
      @NonNull ImageView spinnerInstallmentsDropDownArrow) {
    this.rootView = rootView;
    this.paymentInfoLayout = paymentInfoLayout;
    this.dataInstallment = dataInstallment;
    this.icCreditCard = icCreditCard;
    this.inputInstallments = inputInstallments;
    this.installmentsSpinnerLayout = installmentsSpinnerLayout;
    this.paymentObs = paymentObs;
    this.spinnerInstallmentsDropDownArrow = spinnerInstallmentsDropDownArrow;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
