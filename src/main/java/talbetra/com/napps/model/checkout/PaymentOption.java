package talbetra.com.napps.model.checkout;

import java.io.Serializable;

/**
 * One payment option of the checkout's Payment items list.
 */
public class PaymentOption implements Serializable {
}
