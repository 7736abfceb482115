/*
 * Describes a payment choice as a method string, a multiple flag and an optional list of
 * PaymentOption entries. The static factory gives a credit-card instance, and setters fill in the
 * rest.
 */
package talbetra.com.napps.model.checkout;

import java.io.Serializable;
import java.util.List;

public class Payment implements Serializable {

    private List<PaymentOption> items = null;
    private String method;
    private boolean multiple;

    /**
     * Returns a new instance with only method set to CREDIT_CARD; items stays null and multiple
     * stays false, so callers set them when needed.
     */
    public static Payment creditCardPaymentCreate() {
        Payment payment = new Payment();
        payment.method = "CREDIT_CARD";

        return payment;
    }

    public List<PaymentOption> getItems() {
        return items;
    }

    public String getMethod() {
        return method;
    }

    public boolean isMultiple() {
        return multiple;
    }

    public void setItems(List<PaymentOption> items) {
        this.items = items;
    }

    public void setMethod(String method) {
        this.method = method;
    }

    public void setMultiple(boolean multiple) {
        this.multiple = multiple;
    }
}
