package talbetra.com.napps.model.checkout;

import java.io.Serializable;

/**
 * The transaction of a SelectedPayment.
 */
public class Transaction implements Serializable {
}
