/*
 * Summary row for one customer order: its code, date, payment type and status, two amounts kept as
 * integer cents, and whether the order can be exchanged.
 */
package talbetra.com.napps.model.myorders;

import java.io.Serializable;

public class Order implements Serializable {
    private String code;
    private String date;
    /**
     * Amounts are int cents, so the largest value that fits is 2147483647 cents, which is
     * 21,474,836.47 in currency units; any int sum that goes past that wraps to a negative number.
     */
    private int orderTotalPriceInCents;
    private String paymentType;
    private String status;
    /**
     * Kept separately from orderTotalPriceInCents; the class never derives one from the other.
     */
    private int totalPriceInCents;
    /**
     * Defaults to false when never set.
     */
    private boolean availableForExchange;

    public String getCode() {
        return code;
    }

    public String getDate() {
        return date;
    }

    public int getOrderTotalPriceInCents() {
        return orderTotalPriceInCents;
    }

    public String getPaymentType() {
        return paymentType;
    }

    public String getStatus() {
        return status;
    }

    public int getTotalPriceInCents() {
        return totalPriceInCents;
    }

    public boolean isAvailableForExchange() {
        return availableForExchange;
    }

    public void setAvailableForExchange(boolean availableForExchange) {
        this.availableForExchange = availableForExchange;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setOrderTotalPriceInCents(int orderTotalPriceInCents) {
        this.orderTotalPriceInCents = orderTotalPriceInCents;
    }

    public void setPaymentType(String paymentType) {
        this.paymentType = paymentType;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTotalPriceInCents(int totalPriceInCents) {
        this.totalPriceInCents = totalPriceInCents;
    }
}
