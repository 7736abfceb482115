package talbetra.com.napps.model.rma;

import java.io.Serializable;
import java.util.List;

/**
 * A return or cancel request as sent to the back end; the answer carries the same body with the
 * protocol number and the e-mail the confirmation goes to.
 */
public class Rma implements Serializable {

    private RmaOrderId orderId;
    private List<RmaProduct> products;
    private RmaRefundInformation refundInformation;
    private String protocol;
    private String email;

    public Rma(RmaOrderId orderId, List<RmaProduct> products, RmaRefundInformation refundInformation) {
        this.orderId = orderId;
        this.products = products;
        this.refundInformation = refundInformation;
    }

    public List<RmaProduct> getProducts() {
        return products;
    }

    public String getProtocol() {
        return protocol;
    }

    public String getEmail() {
        return email;
    }
}
