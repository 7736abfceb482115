/*
 * Holds one price offer for a SKU: list and sale amounts in cents, installment plans, a discount
 * badge, a payment benefit, a payment method and the seller. Gson annotations bind two fields to
 * JSON keys; the rest are plain bean properties stored without checks.
 */
package talbetra.com.napps.model.pdp;

import br.com.talbetra.model.response.product.Installment;
import br.com.talbetra.model.response.storeconfig.PaymentBenefitResponse;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import talbetra.com.napps.model.Seller;
import talbetra.com.napps.network.api.model.response.pdp.PaymentMethodPriceResponse;

public class Price implements Serializable {

    /**
     * An unset boolean reads as false, so a missing value means unavailable.
     */
    private boolean available;
    private DiscountBadge discountBadge;
    /**
     * There is no setter for this amount; the annotation ties it to the JSON key of the same name,
     * so renaming the field does not change the key.
     */
    @SerializedName("finalPriceWithoutPaymentBenefitDiscount")
    private int finalPriceWithoutPaymentBenefitDiscount;
    private Installment installment;
    /**
     * Amounts are int counts of cents, so the largest is 2147483647 cents, about 21.47 million
     * whole units. For example, listInCents 15990 and saleInCents 12990 differ by 3000 cents, a
     * 30.00 reduction that this class never computes itself.
     */
    private int listInCents;
    private int margin;
    private int minPrice;
    /**
     * ncardInCents and ncardInstallment are a separate amount and plan beside saleInCents and
     * installment; they are not derived from them.
     */
    private int ncardInCents;
    private Installment ncardInstallment;
    private PaymentBenefitResponse paymentBenefit;
    private String paymentMethod;
    /**
     * A plain int, set apart from the Installment objects; nothing here ties it to either plan.
     */
    private int paymentMethodInstallment;
    /**
     * Public, and read from the JSON key paymentMethodPrice, which differs from the field name;
     * renaming the field keeps parsing working, but changing the annotation breaks it.
     */
    @SerializedName("paymentMethodPrice")
    public PaymentMethodPriceResponse paymentMethodPriceResponse;
    private int saleInCents;
    private Seller seller;


    public DiscountBadge getDiscountBadge() {
        return discountBadge;
    }

    public int getFinalPriceWithoutPaymentBenefitDiscount() {
        return finalPriceWithoutPaymentBenefitDiscount;
    }

    public Installment getInstallment() {
        return installment;
    }

    public int getListInCents() {
        return listInCents;
    }

    public int getMargin() {
        return margin;
    }

    public int getMinPrice() {
        return minPrice;
    }

    public int getNcardInCents() {
        return ncardInCents;
    }

    public Installment getNcardInstallment() {
        return ncardInstallment;
    }

    public PaymentBenefitResponse getPaymentBenefit() {
        return paymentBenefit;
    }

    public String getPaymentMethod() {
        return paymentMethod;
    }

    public int getPaymentMethodInstallment() {
        return paymentMethodInstallment;
    }

    /**
     * Returns the same public field that callers can also reach directly.
     */
    public PaymentMethodPriceResponse getPaymentMethodPriceResponse() {
        return paymentMethodPriceResponse;
    }

    public int getSaleInCents() {
        return saleInCents;
    }

    public Seller getSeller() {
        return seller;
    }

    public boolean isAvailable() {
        return available;
    }

    public void setAvailable(boolean available) {
        this.available = available;
    }

    public void setDiscountBadge(DiscountBadge discountBadge) {
        this.discountBadge = discountBadge;
    }

    public void setInstallment(Installment installment) {
        this.installment = installment;
    }

    public void setListInCents(int listInCents) {
        this.listInCents = listInCents;
    }

    public void setMargin(int margin) {
        this.margin = margin;
    }

    public void setMinPrice(int minPrice) {
        this.minPrice = minPrice;
    }

    public void setNcardInCents(int ncardInCents) {
        this.ncardInCents = ncardInCents;
    }

    public void setNcardInstallment(Installment ncardInstallment) {
        this.ncardInstallment = ncardInstallment;
    }

    public void setPaymentBenefit(PaymentBenefitResponse paymentBenefit) {
        this.paymentBenefit = paymentBenefit;
    }

    public void setPaymentMethod(String paymentMethod) {
        this.paymentMethod = paymentMethod;
    }

    public void setPaymentMethodInstallment(int paymentMethodInstallment) {
        this.paymentMethodInstallment = paymentMethodInstallment;
    }

    public void setPaymentMethodPriceResponse(PaymentMethodPriceResponse paymentMethodPriceResponse) {
        this.paymentMethodPriceResponse = paymentMethodPriceResponse;
    }

    public void setSaleInCents(int saleInCents) {
        this.saleInCents = saleInCents;
    }

    public void setSeller(Seller seller) {
        this.seller = seller;
    }
}
