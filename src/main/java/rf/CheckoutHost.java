package rf;

/**
 * A screen that hosts checkout modules (the address card) and takes the checkout they update.
 */
public interface CheckoutHost {
}
