package screens;

import talbetra.com.napps.model.checkout.CheckoutResponse;

/**
 * The analytics screen name of a finished order, under the checkout's finalizar_pedido path.
 */
public final class ScreenNameBuilder {

    private ScreenNameBuilder() {
    }

    /**
     * The order's first payment type closes the path, e.g. .../confirmacao/credit_card.
     */
    public static String build(CheckoutResponse response) {
        String name = "/checkout/finalizar_pedido/confirmacao";
        if (response.getSelectedPayment() != null && response.getSelectedPayment().getType() != null) {
            name += "/" + response.getSelectedPayment().getType().toLowerCase();
        }
        return name;
    }
}
