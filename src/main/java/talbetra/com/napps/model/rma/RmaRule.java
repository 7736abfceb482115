/*
 * Serializable bundle of return rules for an order: a list of per-delivery shipping rules and a
 * list of payment type strings. The getters return the stored lists, not copies.
 */
package talbetra.com.napps.model.rma;

import java.io.Serializable;
import java.util.List;

public class RmaRule implements Serializable {

    private List<RmaShippingRule> shippingsRule;
    private List<String> paymentsType;

    public List<String> getPaymentsType() {
        return paymentsType;
    }

    public List<RmaShippingRule> getShippingsRule() {
        return shippingsRule;
    }

    public void setPaymentsType(List<String> paymentsType) {
        this.paymentsType = paymentsType;
    }

    public void setShippingsRule(List<RmaShippingRule> shippingsRule) {
        this.shippingsRule = shippingsRule;
    }
}
