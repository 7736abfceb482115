/*
 * Wraps a customer and an order detail as one response; the field is named order, so that is its
 * JSON key, while the accessors call it OrderDetail.
 */
package talbetra.com.napps.model.myorders;

import java.io.Serializable;

import talbetra.com.napps.model.checkout.Customer;

public class OrderDetailResponse implements Serializable {

    private Customer customer;
    private OrderDetail order;

    public Customer getCustomer() {
        return customer;
    }

    public OrderDetail getOrderDetail() {
        return order;
    }

    public void setCustomer(Customer customer) {
        this.customer = customer;
    }

    public void setOrderDetail(OrderDetail order) {
        this.order = order;
    }
}
