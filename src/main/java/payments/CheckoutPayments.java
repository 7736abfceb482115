package payments;

import java.util.List;

import talbetra.com.napps.model.checkout.CheckoutResponse;
import talbetra.com.napps.model.checkout.SelectedPayment;

/**
 * Picks one payment out of a checkout that may have been paid in several.
 */
public final class CheckoutPayments {

    private CheckoutPayments() {
    }

    /**
     * With giftCardFirst, a GIFT_CARD entry of the payment list wins; otherwise, or without one,
     * the first entry of the list, and with no list the single selected payment.
     */
    public static SelectedPayment getSelectedPayment(CheckoutResponse response, boolean giftCardFirst) {
        List<SelectedPayment> payments = response.getSelectedPayments();
        if (payments == null || payments.isEmpty()) {
            return response.getSelectedPayment();
        }
        if (giftCardFirst) {
            for (SelectedPayment payment : payments) {
                if ("GIFT_CARD".equals(payment.getType())) {
                    return payment;
                }
            }
        }
        return payments.get(0);
    }
}
