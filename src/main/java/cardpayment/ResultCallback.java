package cardpayment;

/**
 * The screen hosting the card form, which the form finishes with the chosen payment.
 */
public interface ResultCallback {
}
