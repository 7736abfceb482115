/*
 * Serializable price breakdown in cents. It holds list, sale, final, discount and gift card
 * amounts, a whole-number discount percentage, a nested card price and a payment method price
 * object. It only stores values: no field is derived from another here, so each getter returns
 * exactly what was last set.
 */
package talbetra.com.napps.model.cart;

import java.io.Serializable;

import talbetra.com.napps.network.api.model.response.pdp.PaymentMethodPriceResponse;

public class Prices implements Serializable {

    /**
     * Every amount is an int count of cents, so the largest is 2,147,483,647 cents, which is
     * 21,474,836.47 in currency units. Negative values are not rejected.
     */
    private int discountInCents;
    /**
     * Held as an int, so a 12.5% discount cannot be stored; it must be 12 or 13.
     */
    private int discountPercentage;
    private int finalInCents;
    private int giftCardValueInCents;
    private int listInCents;
    /**
     * Object fields stay null when unset, unlike the int fields, which read 0. The accessor pair
     * is spelled getNCardPrice and setNcardPrice.
     */
    private NCardPrice         ncardPrice;
    private int saleInCents;
    private PaymentMethodPriceResponse paymentMethodPrice;

    public int getDiscountInCents() {
        return discountInCents;
    }

    public int getDiscountPercentage() {
        return discountPercentage;
    }

    public int getFinalInCents() {
        return finalInCents;
    }

    public int getGiftCardValueInCents() {
        return giftCardValueInCents;
    }

    public int getListInCents() {
        return listInCents;
    }

    public NCardPrice getNCardPrice() {
        return ncardPrice;
    }

    public PaymentMethodPriceResponse getPaymentMethodPrice() {
        return paymentMethodPrice;
    }

    public int getSaleInCents() {
        return saleInCents;
    }

    public void setDiscountInCents(int discountInCents) {
        this.discountInCents = discountInCents;
    }

    public void setDiscountPercentage(int discountPercentage) {
        this.discountPercentage = discountPercentage;
    }

    public void setFinalInCents(int finalInCents) {
        this.finalInCents = finalInCents;
    }

    public void setGiftCardValueInCents(int giftCardValueInCents) {
        this.giftCardValueInCents = giftCardValueInCents;
    }

    public void setListInCents(int listInCents) {
        this.listInCents = listInCents;
    }

    public void setNcardPrice(NCardPrice ncardPrice) {
        this.ncardPrice = ncardPrice;
    }

    public void setPaymentMethodPrice(PaymentMethodPriceResponse paymentMethodPrice) {
        this.paymentMethodPrice = paymentMethodPrice;
    }

    public void setSaleInCents(int saleInCents) {
        this.saleInCents = saleInCents;
    }
}
