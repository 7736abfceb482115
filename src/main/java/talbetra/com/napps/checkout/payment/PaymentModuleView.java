package talbetra.com.napps.checkout.payment;

import java.util.List;

import rf.CheckoutHost;
import talbetra.com.napps.model.checkout.CreditCard;
import talbetra.com.napps.model.checkout.Payment;
import talbetra.com.napps.model.checkout.SelectedPaymentItem;
import talbetra.com.napps.model.checkout.TempPayment;

/**
 * The payment card of the checkout screen, as the other checkout modules see it.
 */
public interface PaymentModuleView {
    /** Lists the payment methods and saved cards of the checkout as options. */
    void bindPayments(List<Payment> payments, List<CreditCard> savedCards, TempPayment tempCard, CheckoutHost host, List<Payment> paymentOptions);

    /** Marks the checkout's selected payment among the options. */
    void bindPayment(SelectedPaymentItem selectedPaymentItem, boolean selected, TempPayment tempCard, List<Payment> paymentOptions);

    void setVisibility(int visibility);
}
