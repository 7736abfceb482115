/*
 * Holds the checkout state read from a JSON reply, with Gson filling each annotated field from the
 * key named in its @SerializedName and using the Java field name where there is none. It keeps
 * separate Prices totals for items, freight, gift wrapping and the whole order, next to lists of
 * payments, seller freights, stamps, gift items and errors. Callers read and replace parts through
 * plain getters and setters. No method computes, checks or syncs anything, so any total read here
 * is the stored value and is never recomputed.
 */
package talbetra.com.napps.model.checkout;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import talbetra.com.napps.model.Benefit;
import talbetra.com.napps.model.cart.Prices;
import talbetra.com.napps.network.api.model.response.StampResponse;
import talbetra.com.napps.network.api.model.response.magaludelivery.SelectedCollectOnZenmeroInfoResponse;
import talbetra.com.napps.network.api.model.response.pdp.PaymentBenefitResponse;

/**
 * Java serialization of an instance needs every non-null field value to be Serializable too, and
 * this class has no way to enforce that for the types it holds.
 */
public class CheckoutResponse implements Serializable {
    /**
     * Public constants that callers can compare with an error's field name and with a status code;
     * no code in this class reads them.
     */
    public static final String CLUSTER_FIELD_ERROR = "clusterId";
    public static final int ERROR_422 = 422;
    @SerializedName("cartHash")
    private String cartHash;
    /**
     * status has a getter but no setter, so its value comes from deserialization; it stays 0 when
     * the reply has no "status" key.
     */
    @SerializedName("status")
    private int status;
    @SerializedName("customer")
    private Customer customer;
    /**
     * Primitive fields such as freeShipping and totalDiscountInCents read false or 0 when the
     * reply omits their key, so a missing value looks the same as a real false or zero.
     */
    @SerializedName("freeShipping")
    private boolean freeShipping;
    @SerializedName("itemsTotalPrice")
    private Prices itemsTotalPrice;
    @SerializedName("totalPrice")
    private Prices totalPrice;
    @SerializedName("freightTotalPrice")
    private Prices freightTotalPrice;
    /**
     * address and deliveryAddress are read from different keys and held apart; nothing here copies
     * one into the other.
     */
    @SerializedName("address")
    private Address address;
    @SerializedName("payments")
    private ArrayList<Payment> payments;
    @SerializedName("deliveryAddress")
    private Address deliveryAddress;
    @SerializedName("orderId")
    private OrderId orderId;
    @SerializedName("coupon")
    private Coupon coupon;
    @SerializedName("voucher")
    private Voucher voucher;
    @SerializedName("ncard")
    private NCard ncard;
    @SerializedName("sellerFreightItems")
    private ArrayList<SellerFreightItem> sellerFreightItems;
    @SerializedName("totalDiscountInCents")
    private int totalDiscountInCents;
    /**
     * Either "errors" or "ERRORS" fills this list, and if a reply holds both, Gson keeps whichever
     * it reads last. When neither key is present the list stays null rather than empty, so callers
     * must null-check before iterating.
     */
    @SerializedName(alternate = {"ERRORS"}, value = "errors")
    private List<talbetra.com.napps.model.Error> errors;
    @SerializedName("selectedPayment")
    private SelectedPayment selectedPayment;
    /**
     * The list selectedPayments and the single selectedPayment come from different keys, and
     * setting one never changes the other.
     */
    @SerializedName("selectedPayments")
    private List<SelectedPayment> selectedPayments;
    @SerializedName("paymentBenefit")
    private PaymentBenefitResponse paymentBenefit;
    @SerializedName("selectedCollectOnZenmeroInfo")
    private SelectedCollectOnZenmeroInfoResponse selectedCollectOnZenmeroInfo;
    private Installment defaultInstallment;
    @SerializedName("selectedPaymentItem")
    private SelectedPaymentItem selectedPaymentItem;
    @SerializedName("stamps")
    private List<StampResponse> stamps;
    @SerializedName("selectedGiftItems")
    private List<Promotion> selectedGiftItems;
    @SerializedName("benefit")
    private Benefit benefit;
    @SerializedName("ecard")
    private EcardPaymentResponse eCard;

    @SerializedName("giftWrappingTotalPrices")
    private Prices giftWrappingTotalPrices;

    /**
     * Kept apart from the single selectedPaymentItem above; each has its own key and setter.
     */
    @SerializedName("selectedPaymentsItem")
    private List<SelectedPaymentItem> selectedPaymentsItem;

    /**
     * A second Coupon field beside coupon; the two are stored independently and no setter keeps
     * them in step.
     */
    private  Coupon currentCoupon;

    private boolean lastOrderOld;

    private List<CreditCard> savedCards;

    private boolean giftCardApplied;

    public Prices getGiftWrappingTotalPrices() {
        return giftWrappingTotalPrices;
    }

    public void setGiftWrappingTotalPrices(Prices giftWrappingTotalPrices) {
        this.giftWrappingTotalPrices = giftWrappingTotalPrices;
    }

    public void setCurrentCoupon(Coupon currentCoupon) {
        this.currentCoupon = currentCoupon;
    }

    public Coupon getCurrentCoupon() {
        return currentCoupon;
    }

    public Benefit getBenefit() {
        return benefit;
    }

    public void setBenefit(Benefit benefit) {
        this.benefit = benefit;
    }

    public List<Promotion> getSelectedGiftItems() {
        return selectedGiftItems;
    }

    public void setSelectedGiftItems(List<Promotion> selectedGiftItems) {
        this.selectedGiftItems = selectedGiftItems;
    }

    public List<CreditCard> getSavedCards() { return savedCards; }

    public void setSavedCards(List<CreditCard> savedCards) { this.savedCards = savedCards; }

    /**
     * Gson can build instances through this no-argument constructor before writing fields; it sets
     * nothing, so every reference field starts null.
     */
    public CheckoutResponse() {
    }


    public String getCartHash() {
        return cartHash;
    }

    public void setCartHash(String cartHash) {
        this.cartHash = cartHash;
    }

    public int getStatus() {
        return status;
    }

    public Customer getCustomer() {
        return customer;
    }

    public void setCustomer(Customer customer) {
        this.customer = customer;
    }

    public boolean isFreeShipping() {
        return freeShipping;
    }

    public void setFreeShipping(boolean freeShipping) {
        this.freeShipping = freeShipping;
    }

    public Prices getItemsTotalPrice() {
        return itemsTotalPrice;
    }

    public void setItemsTotalPrice(Prices itemsTotalPrice) {
        this.itemsTotalPrice = itemsTotalPrice;
    }

    public Prices getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(Prices totalPrice) {
        this.totalPrice = totalPrice;
    }

    public Prices getFreightTotalPrice() {
        return freightTotalPrice;
    }

    public void setFreightTotalPrice(Prices freightTotalPrice) {
        this.freightTotalPrice = freightTotalPrice;
    }

    public Address getAddress() {
        return address;
    }

    public void setAddress(Address address) {
        this.address = address;
    }

    /**
     * Get Payments list
     *
     * @return The payments list
     */
    public ArrayList<Payment> getPayments() {
        // Returns the stored list itself, not a copy, so a caller adding or removing entries
        // changes this response.
        return payments;
    }

    /**
     * set payments
     *
     * @param payments The payments
     */
    public void setPayments(ArrayList<Payment> payments) {
        // Stores the caller's list by reference, so later changes to that list show up here.
        this.payments = payments;
    }

    public Address getDeliveryAddress() {
        return deliveryAddress;
    }

    public void setDeliveryAddress(Address deliveryAddress) {
        this.deliveryAddress = deliveryAddress;
    }

    public OrderId getOrderId() {
        return orderId;
    }

    public void setOrderId(OrderId orderId) {
        this.orderId = orderId;
    }

    public Voucher getVoucher() {
        return voucher;
    }

    public void setVoucher(Voucher voucher) {
        this.voucher = voucher;
    }

    /**
     * getNCard and setNcard both work on the field ncard, which is filled from the key "ncard".
     */
    public NCard getNCard() {
        return ncard;
    }

    public void setNcard(NCard ncard) {
        this.ncard = ncard;
    }

    public List<talbetra.com.napps.model.Error> getErrors() {
        return errors;
    }

    public void setErrors(List<talbetra.com.napps.model.Error> errors) {
        this.errors = errors;
    }

    public ArrayList<SellerFreightItem> getSellerFreightItems() {
        return sellerFreightItems;
    }

    public void setSellerFreightItems(ArrayList<SellerFreightItem> sellerFreightItems) {
        this.sellerFreightItems = sellerFreightItems;
    }

    /**
     * A whole number of cents, e.g. 1250 stands for 12.50 in currency units; it stays 0 when the
     * key is absent.
     */
    public int getTotalDiscountInCents() {
        return totalDiscountInCents;
    }

    public void setTotalDiscountInCents(int totalDiscountInCents) {
        this.totalDiscountInCents = totalDiscountInCents;
    }

    public Coupon getCoupon() {
        return coupon;
    }

    public void setCoupon(Coupon coupon) {
        this.coupon = coupon;
    }

    public SelectedPayment getSelectedPayment() {
        return selectedPayment;
    }

    public void setSelectedPayment(SelectedPayment selectedPayment) {
        this.selectedPayment = selectedPayment;
    }

    public List<SelectedPayment> getSelectedPayments() {
        return selectedPayments;
    }

    public void setSelectedPayments(List<SelectedPayment> selectedPayments) {
        this.selectedPayments = selectedPayments;
    }

    public PaymentBenefitResponse getPaymentBenefit() {
        return paymentBenefit;
    }

    public void setPaymentBenefit(PaymentBenefitResponse paymentBenefit) {
        this.paymentBenefit = paymentBenefit;
    }

    public Installment getDefaultInstallment() {
        return defaultInstallment;
    }

    public void setDefaultInstallment(Installment defaultInstallment) {
        this.defaultInstallment = defaultInstallment;
    }

    public SelectedCollectOnZenmeroInfoResponse getSelectedCollectOnZenmeroInfo() {
        return selectedCollectOnZenmeroInfo;
    }

    public void setSelectedCollectOnZenmeroInfo(SelectedCollectOnZenmeroInfoResponse selectedCollectOnZenmeroInfo) {
        this.selectedCollectOnZenmeroInfo = selectedCollectOnZenmeroInfo;
    }

    public SelectedPaymentItem getSelectedPaymentItem() {
        return selectedPaymentItem;
    }

    public void setSelectedPaymentItem(SelectedPaymentItem selectedPaymentItem) {
        this.selectedPaymentItem = selectedPaymentItem;
    }

    public List<StampResponse> getStamps() {
        return stamps;
    }

    public void setStamps(List<StampResponse> stamps) {
        this.stamps = stamps;
    }

    public boolean isLastOrderOld() {
        return lastOrderOld;
    }

    public void setLastOrderOld(boolean lastOrderOld) {
        this.lastOrderOld = lastOrderOld;
    }

    public boolean isGiftCardApplied() {
        return giftCardApplied;
    }

    public void setGiftCardApplied(boolean giftCardApplied) {
        this.giftCardApplied = giftCardApplied;
    }

    /**
     * geteCard and seteCard work on the field eCard, which is read from the JSON key "ecard".
     */
    public EcardPaymentResponse geteCard() {
        return eCard;
    }

    public void seteCard(EcardPaymentResponse eCard) {
        this.eCard = eCard;
    }

    public List<SelectedPaymentItem> getSelectedPaymentsItem() {
        return selectedPaymentsItem;
    }

    public void setSelectedPaymentsItem(List<SelectedPaymentItem> selectedPaymentsItem) {
        this.selectedPaymentsItem = selectedPaymentsItem;
    }
}
