/*
 * Carries the outcome of a redeem request: a success flag, an order number and a server message.
 * All three are set through setters with no checks, and success reads false until setSuccess(true)
 * is called.
 */
package talbetra.com.napps.model.checkout;

import java.io.Serializable;

public class Redeem implements Serializable {

    private String orderNumber;
    private String serverMessage;
    private boolean success;

    public String getOrderNumber() {
        return orderNumber;
    }

    public String getServerMessage() {
        return serverMessage;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public void setServerMessage(String serverMessage) {
        this.serverMessage = serverMessage;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}
