package checkoutscreen;

import android.view.View;

import talbetra.com.napps.checkout.payment.PaymentInfoContainer;
import talbetra.com.napps.checkout.payment.PaymentOptionView;

/**
 * Shows or hides a payment option's info rows and its change-payment link; the option's secondary
 * info shows only while the rows are shown.
 */
public final class PaymentInfoDisplay {

    private PaymentInfoDisplay() {
    }

    public static void update(PaymentInfoContainer container, int visibility, PaymentOptionView option, boolean showChangePayment) {
        container.setVisibility(visibility);
        container.getChangePayment().setVisibility(showChangePayment ? View.VISIBLE : View.GONE);
        option.secondaryInfoView.setVisibility(visibility == View.VISIBLE ? View.VISIBLE : View.GONE);
    }
}
