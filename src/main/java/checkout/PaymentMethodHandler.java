package checkout;

import talbetra.com.napps.checkout.payment.PaymentModule;
import talbetra.com.napps.model.api.RestClient;

/**
 * Handles the payment method chosen on the checkout's payment card, with the card as its view.
 */
public class PaymentMethodHandler {

    public final PaymentModule view;
    public final RestClient client;

    public PaymentMethodHandler(PaymentModule view, RestClient client) {
        this.view = view;
        this.client = client;
    }
}
