/*
 * Carries the fields sent to change a checkout: an address id, payment entries, two coupons and
 * the chosen seller freights, each written under its @SerializedName key. equals and hashCode
 * compare all five fields, so two requests built from the same objects match. clone gives a
 * shallow copy that shares its lists and coupons with the source.
 */
package talbetra.com.napps.model.checkout;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;
import java.util.Objects;

import timber.log.Timber;

import talbetra.com.napps.model.checkout.schedule.PaymentCheckout;
import talbetra.com.napps.model.checkout.schedule.SelectedSellerFreight;

public class CheckoutUpdateRequest implements Serializable, Cloneable {

    @SerializedName("addressId")
    private String addressId;
    @SerializedName("payments")
    private List<PaymentCheckout> payments;
    @SerializedName("coupon")
    private Coupon coupon;
    @SerializedName("currentCoupon")
    private Coupon currentCoupon;
    @SerializedName("selectedSellerFreights")
    private List<SelectedSellerFreight> selectedSellerFreights;

    public String getAddressId() {
        return addressId;
    }

    public void setAddressId(String addressId) {
        this.addressId = addressId;
    }

    public List<PaymentCheckout> getPayments() {
        return payments;
    }

    public void setPayments(List<PaymentCheckout> payments) {
        this.payments = payments;
    }

    public Coupon getCoupon() {
        return coupon;
    }

    public void setCoupon(Coupon coupon) {
        this.coupon = coupon;
    }

    public void setCurrentCoupon(Coupon currentCoupon) {
        this.currentCoupon = currentCoupon;
    }

    public Coupon getCurrentCoupon() {
        return currentCoupon;
    }

    public List<SelectedSellerFreight> getSelectedSellerFreights() {
        return selectedSellerFreights;
    }

    public void setSelectedSellerFreights(List<SelectedSellerFreight> selectedSellerFreights) {
        this.selectedSellerFreights = selectedSellerFreights;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        CheckoutUpdateRequest that = (CheckoutUpdateRequest) o;
        // Coupon does not override equals, so coupon and currentCoupon match only when both
        // requests hold the same Coupon object or both hold null. Two separate new Coupon("X")
        // instances make the requests unequal.
        return Objects.equals(addressId, that.addressId) && Objects.equals(coupon, that.coupon)
            && Objects.equals(currentCoupon, that.currentCoupon) && Objects.equals(payments, that.payments)
            && Objects.equals(selectedSellerFreights, that.selectedSellerFreights);
    }

    @Override
    public int hashCode() {
        // Hashes the same five fields that equals compares, so equal requests always get equal
        // hash codes.
        return Objects.hash(addressId, coupon, currentCoupon, payments, selectedSellerFreights);
    }

    @Override
    public CheckoutUpdateRequest clone() {
        try {
            // Object.clone copies field references only, so the copy and the original share
            // payments and selectedSellerFreights, and a list changed through one is seen through
            // the other.
            return (CheckoutUpdateRequest) super.clone();
        } catch (CloneNotSupportedException e) {
            // The class implements Cloneable, so this branch is not reached. If it were, the
            // exception would be logged and the same instance returned instead of a copy.
            Timber.e(e);
            return this;
        }
    }
}
