/*
 * Full view of one order as bound from JSON: its identifier, sale date, amounts in cents, current
 * and latest invoice, card and benefit data, the product SKUs, and lists of status entries,
 * payments and shipments. It only stores what it is given and computes nothing. The lists hold
 * items of the sibling classes Status, OrderPayment and OrderShipping, so this class is the root
 * that callers walk down to reach payment, shipping and product data.
 */
package talbetra.com.napps.model.myorders;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

import talbetra.com.napps.model.Benefit;
import talbetra.com.napps.model.Invoice;
import talbetra.com.napps.model.checkout.NCard;
import talbetra.com.napps.model.checkout.OrderId;

public class OrderDetail implements Serializable {

    /**
     * Gson reads the JSON key id into this field and writes it back under id; every other field
     * binds under its own name.
     */
    @SerializedName("id")
    private OrderId orderId;
    private String saleDate;
    private int orderAmountInCents;
    private int totalProductFinalPriceInCents;
    private Invoice invoice;
    /**
     * Two invoice references are held side by side; nothing here keeps them in step or chooses
     * between them.
     */
    private Invoice latestInvoice;
    private NCard ncard;
    private Benefit benefit;
    /**
     * Lists stay null when the JSON lacks their key, so callers must check for null before
     * iterating.
     */
    private ArrayList<String> allProductSkus;
    private ArrayList<Status> statuses;
    private ArrayList<OrderPayment> payments;
    private ArrayList<OrderShipping> shippings;

    /**
     * Getters hand back the stored list itself, so any change a caller makes shows up in this
     * object.
     */
    public ArrayList<String> getAllProductSkus() {
        return allProductSkus;
    }

    public Benefit getBenefit() {
        return benefit;
    }

    public Invoice getInvoice() {
        return invoice;
    }

    public Invoice getLatestInvoice() {
        return latestInvoice;
    }

    public NCard getNcard() {
        return ncard;
    }

    public int getOrderAmountInCents() {
        return orderAmountInCents;
    }

    public OrderId getOrderId() {
        return orderId;
    }

    public ArrayList<OrderPayment> getPayments() {
        return payments;
    }

    public String getSaleDate() {
        return saleDate;
    }

    public ArrayList<OrderShipping> getShippings() {
        return shippings;
    }

    public ArrayList<Status> getStatuses() {
        return statuses;
    }

    public int getTotalProductFinalPriceInCents() {
        return totalProductFinalPriceInCents;
    }

    public void setAllProductSkus(ArrayList<String> allProductSkus) {
        this.allProductSkus = allProductSkus;
    }

    public void setBenefit(Benefit benefit) {
        this.benefit = benefit;
    }

    public void setInvoice(Invoice invoice) {
        this.invoice = invoice;
    }

    public void setLatestInvoice(Invoice latestInvoice) {
        this.latestInvoice = latestInvoice;
    }

    public void setNcard(NCard ncard) {
        this.ncard = ncard;
    }

    public void setOrderAmountInCents(int orderAmountInCents) {
        this.orderAmountInCents = orderAmountInCents;
    }

    public void setOrderId(OrderId orderId) {
        this.orderId = orderId;
    }

    public void setPayments(ArrayList<OrderPayment> payments) {
        this.payments = payments;
    }

    public void setSaleDate(String saleDate) {
        this.saleDate = saleDate;
    }

    public void setShippings(ArrayList<OrderShipping> shippings) {
        this.shippings = shippings;
    }

    public void setStatuses(ArrayList<Status> statuses) {
        this.statuses = statuses;
    }

    public void setTotalProductFinalPriceInCents(int totalProductFinalPriceInCents) {
        this.totalProductFinalPriceInCents = totalProductFinalPriceInCents;
    }
}
