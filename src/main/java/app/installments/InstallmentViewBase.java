/*
 * Holds the row's title text and promo view as public fields, which the subclass binds after
 * inflation and the activity then writes to.
 */
package app.installments;

import android.content.Context;
import android.widget.RelativeLayout;

import br.com.talbetra.feature_payment_promo.presentation.PaymentPromoDiscountView;
import br.com.talbetra.ui.custom.customview.NStyleTextView;

public class InstallmentViewBase  extends RelativeLayout {

    public NStyleTextView titleText;

    public PaymentPromoDiscountView paymentPromoView;

    public InstallmentViewBase(final Context context) {
        super(context);
    }
}
