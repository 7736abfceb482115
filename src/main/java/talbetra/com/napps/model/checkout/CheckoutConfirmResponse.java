/*
 * Serializable result of a checkout confirmation. It holds the address, customer, coupon, order
 * id, payments with the selected one, per-seller freight, default installment, errors and price
 * breakdowns. The same Prices type serves for freight, gift wrapping, items and the grand total,
 * so each breakdown has the same cent fields. Values are stored as received, and no total is
 * computed from its parts here.
 */
package talbetra.com.napps.model.checkout;

import java.io.Serializable;
import java.util.ArrayList;

import talbetra.com.napps.model.Error;
import talbetra.com.napps.model.cart.Prices;

public class CheckoutConfirmResponse implements Serializable {

    private Address                     address;
    private Coupon coupon;
    private Customer customer;
    private Installment defaultInstallment;
    /**
     * Primitive, so a response without this flag reads as false. It is not checked against the
     * freight prices.
     */
    private boolean                     freeShipping;
    private Prices freightTotalPrice;
    private Prices                   giftWrappingTotalPrices;
    private Prices                   itemsTotalPrice;
    private OrderId orderId;
    /**
     * The lists start as null, so an unset list reads null rather than empty; test for null before
     * iterating.
     */
    private ArrayList<Payment> payments            = null;
    /**
     * The selected payment and its selected item are stored side by side, and neither is looked up
     * from the payments list.
     */
    private SelectedPayment             selectedPayment;
    private SelectedPaymentItem         selectedPaymentItem;
    private ArrayList<SellerFreightItem> sellerFreightItems  = null;
    /**
     * Kept apart from the discountInCents inside each Prices object, and this class does not
     * derive one from the other.
     */
    private int                         totalDiscountInCents;
    private Prices totalPrice;
    /**
     * The class has no success flag other than this list, which stays null unless errors are set.
     */
    private ArrayList<Error> errors             = null;

    public Address getAddress() {
        return address;
    }

    public Coupon getCoupon() {
        return coupon;
    }

    public Customer getCustomer() {
        return customer;
    }

    public Installment getDefaultInstallment() {
        return defaultInstallment;
    }

    public ArrayList<Error> getErrors() {
        return errors;
    }

    public Prices getFreightTotalPrice() {
        return freightTotalPrice;
    }

    public Prices getGiftWrappingTotalPrices() {
        return giftWrappingTotalPrices;
    }

    public Prices getItemsTotalPrice() {
        return itemsTotalPrice;
    }

    public OrderId getOrderId() {
        return orderId;
    }

    public ArrayList<Payment> getPayments() {
        return payments;
    }

    public SelectedPayment getSelectedPayment() {
        return selectedPayment;
    }

    public SelectedPaymentItem getSelectedPaymentItem() {
        return selectedPaymentItem;
    }

    public ArrayList<SellerFreightItem> getSellerFreightItems() {
        return sellerFreightItems;
    }

    public int getTotalDiscountInCents() {
        return totalDiscountInCents;
    }

    public Prices getTotalPrice() {
        return totalPrice;
    }

    public boolean isFreeShipping() {
        return freeShipping;
    }

    public void setAddress(Address address) {
        this.address = address;
    }

    public void setCoupon(Coupon coupon) {
        this.coupon = coupon;
    }

    public void setCustomer(Customer customer) {
        this.customer = customer;
    }

    public void setDefaultInstallment(Installment defaultInstallment) {
        this.defaultInstallment = defaultInstallment;
    }

    public void setErrors(ArrayList<Error> errors) {
        this.errors = errors;
    }

    public void setFreeShipping(boolean freeShipping) {
        this.freeShipping = freeShipping;
    }

    public void setFreightTotalPrice(Prices freightTotalPrice) {
        this.freightTotalPrice = freightTotalPrice;
    }

    public void setGiftWrappingTotalPrices(Prices giftWrappingTotalPrices) {
        this.giftWrappingTotalPrices = giftWrappingTotalPrices;
    }

    public void setItemsTotalPrice(Prices itemsTotalPrice) {
        this.itemsTotalPrice = itemsTotalPrice;
    }

    public void setOrderId(OrderId orderId) {
        this.orderId = orderId;
    }

    public void setPayments(ArrayList<Payment> payments) {
        this.payments = payments;
    }

    public void setSelectedPayment(SelectedPayment selectedPayment) {
        this.selectedPayment = selectedPayment;
    }

    public void setSelectedPaymentItem(SelectedPaymentItem selectedPaymentItem) {
        this.selectedPaymentItem = selectedPaymentItem;
    }

    public void setSellerFreightItems(ArrayList<SellerFreightItem> sellerFreightItems) {
        this.sellerFreightItems = sellerFreightItems;
    }

    public void setTotalDiscountInCents(int totalDiscountInCents) {
        this.totalDiscountInCents = totalDiscountInCents;
    }

    public void setTotalPrice(Prices totalPrice) {
        this.totalPrice = totalPrice;
    }
}
