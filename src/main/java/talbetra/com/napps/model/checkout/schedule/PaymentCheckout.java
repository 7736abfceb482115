/*
 * Holds one payment choice made at checkout: bin, brand, method, bank code, payment type, gift
 * card data, an installment, the selected installment and a payment value. The six-argument
 * constructor fills part of these, and setters fill the rest afterwards. Equality and hashing
 * cover every field except optionalId, so two payments that differ only in that id are equal.
 * selectedInstallment and paymentValue are stored as boxed Integers, but their getters return int.
 */
package talbetra.com.napps.model.checkout.schedule;

import java.io.Serializable;
import java.util.Objects;

import talbetra.com.napps.model.checkout.Installment;

public class PaymentCheckout implements Serializable {

    private String bin;
    private String brand;
    private String method;
    private String bankCode;
    private String paymentType;
    private String giftCardCode;
    private String giftCardId;
    private Installment installment;
    /**
     * Boxed, so it stays null until a setter runs; callers must set it before calling
     * getSelectedInstallment, which unboxes it.
     */
    private Integer selectedInstallment;
    private Integer paymentValue;

    /**
     * Kept out of equals, hashCode and toString, so it never affects comparison or the string
     * form.
     */
    private String optionalId;

    public PaymentCheckout() {
        //Empty Constructor
    }

    /**
     * Fills bin, brand, method, paymentType, optionalId and paymentValue. bankCode, the gift card
     * fields, installment and selectedInstallment stay null until their setters run.
     */
    public PaymentCheckout(String bin, String brand, String method, String paymentType, String optionalId, Integer paymentValue) {
        this.bin = bin;
        this.brand = brand;
        this.method = method;
        this.paymentType = paymentType;
        this.optionalId = optionalId;
        this.paymentValue = paymentValue;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Uses getClass rather than instanceof, so an instance of a subclass never equals a plain
        // PaymentCheckout, even when every field matches.
        if (o == null || getClass() != o.getClass()) return false;
        PaymentCheckout that = (PaymentCheckout) o;
        // Objects.equals counts two nulls as equal, so a field left unset on both sides does not
        // break equality; installment is compared through its own equals.
        return Objects.equals(bin, that.bin) &&
                Objects.equals(brand, that.brand) &&
                Objects.equals(method, that.method) &&
                Objects.equals(bankCode, that.bankCode) &&
                Objects.equals(paymentType, that.paymentType) &&
                Objects.equals(giftCardCode, that.giftCardCode) &&
                Objects.equals(giftCardId, that.giftCardId) &&
                Objects.equals(installment, that.installment) &&
                Objects.equals(selectedInstallment, that.selectedInstallment) &&
                Objects.equals(paymentValue, that.paymentValue);
    }

    public String getBankCode() {
        return bankCode;
    }

    public String getBin() {
        return bin;
    }

    public String getBrand() {
        return brand;
    }

    public String getGiftCardCode() {
        return giftCardCode;
    }

    public String getGiftCardId() {
        return giftCardId;
    }

    public Installment getInstallment() {
        return installment;
    }

    public String getMethod() {
        return method;
    }

    public String getOptionalId() {
        return optionalId;
    }


    public String getPaymentType() {
        return paymentType;
    }

    /**
     * Unboxes the Integer, so paymentValue must first be set by the constructor or a setter.
     */
    public int getPaymentValue() {
        return paymentValue;
    }

    /**
     * Unboxes the Integer, so this needs a prior call to setSelectedInstallment.
     */
    public int getSelectedInstallment() {
        return selectedInstallment;
    }

    @Override
    public int hashCode() {
        // Hashes the same ten fields that equals compares, so equal objects get equal hashes;
        // optionalId is left out here too.
        return Objects.hash(bin, brand, method, bankCode, paymentType, giftCardCode, giftCardId, installment, selectedInstallment,paymentValue);
    }

    public void setBankCode(String bankCode) {
        this.bankCode = bankCode;
    }

    public void setBin(String bin) {
        this.bin = bin;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public void setGiftCardCode(String giftCardCode) {
        this.giftCardCode = giftCardCode;
    }

    public void setGiftCardId(String giftCardId) {
        this.giftCardId = giftCardId;
    }

    public void setInstallment(Installment installment) {
        this.installment = installment;
    }

    public void setMethod(String method) {
        this.method = method;
    }

    public void setOptionalId(String optionalId) {
        this.optionalId = optionalId;
    }

    public void setPaymentType(String paymentType) {
        this.paymentType = paymentType;
    }

    /**
     * An int argument selects this overload and is autoboxed into the field; the Integer overload
     * below takes boxed values.
     */
    public void setPaymentValue(int paymentValue) {
        this.paymentValue = paymentValue;
    }

    public void setSelectedInstallment(int selectedInstallment) {
        this.selectedInstallment = selectedInstallment;
    }

    @Override
    public String toString() {
        // Prints every field except optionalId; installment appears through its own toString.
        return "PaymentCheckout{" +
                "bin='" + bin + '\'' +
                ", brand='" + brand + '\'' +
                ", method='" + method + '\'' +
                ", bankCode='" + bankCode + '\'' +
                ", paymentType='" + paymentType + '\'' +
                ", giftCardCode='" + giftCardCode + '\'' +
                ", giftCardId='" + giftCardId + '\'' +
                ", installment=" + installment +
                ", selectedInstallment=" + selectedInstallment +
                ", paymentValue=" + paymentValue +
                '}';
    }

    /**
     * Takes a boxed value, so it is the overload chosen for Integer arguments and the only one
     * that accepts null, which puts paymentValue back to unset.
     */
    public void setPaymentValue(Integer paymentValue) {
        this.paymentValue = paymentValue;
    }
}
