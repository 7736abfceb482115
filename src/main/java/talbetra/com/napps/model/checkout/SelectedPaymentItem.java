/*
 * Describes one payment item offered for selection: its name, type, available installments,
 * errors, gift-card and bank identifiers, and a payment value. Equality, hashing and the string
 * form cover the same eight fields and all leave out paymentValue, so items that differ only in
 * value are treated as the same.
 */
package talbetra.com.napps.model.checkout;

import java.io.Serializable;
import java.util.List;
import java.util.Objects;

import talbetra.com.napps.model.Error;

public class SelectedPaymentItem implements Serializable {

    private List<Error> errors = null;

    private List<Installment> installments = null;

    private String name;

    private String type;

    private String bankCode;

    private String giftCardCode;

    private String giftCardId;

    private String optionalId;

    /**
     * Not part of equals, hashCode or toString, so changing it does not change how the item
     * compares or prints.
     */
    private int paymentValue;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        SelectedPaymentItem that = (SelectedPaymentItem) o;
        // Compares every field except paymentValue through Objects.equals, so a null field matches
        // only null. By the List contract, the two lists match only when they hold equal elements
        // in the same order.
        return Objects.equals(errors, that.errors) && Objects.equals(installments, that.installments) && Objects.equals(name, that.name) && Objects.equals(type, that.type) && Objects.equals(bankCode, that.bankCode) && Objects.equals(giftCardCode, that.giftCardCode) && Objects.equals(giftCardId, that.giftCardId) && Objects.equals(optionalId, that.optionalId);
    }

    public String getBankCode() {
        return bankCode;
    }

    public List<Error> getErrors() {
        return errors;
    }

    public String getGiftCardCode() {
        return giftCardCode;
    }

    public String getGiftCardId() {
        return giftCardId;
    }

    public List<Installment> getInstallments() {
        return installments;
    }

    public String getName() {
        return name;
    }

    public String getOptionalId() {
        return optionalId;
    }

    public int getPaymentValue() {
        return paymentValue;
    }

    public String getType() {
        return type;
    }

    @Override
    public int hashCode() {
        // Hashes the same eight fields that equals uses, so equal items get equal hashes; a field
        // added to equals must be added here too.
        return Objects.hash(errors, installments, name, type, bankCode, giftCardCode, giftCardId, optionalId);
    }

    public void setBankCode(String bankCode) {
        this.bankCode = bankCode;
    }

    public void setErrors(List<Error> errors) {
        this.errors = errors;
    }

    public void setGiftCardCode(String giftCardCode) {
        this.giftCardCode = giftCardCode;
    }

    public void setGiftCardId(String giftCardId) {
        this.giftCardId = giftCardId;
    }

    public void setInstallments(List<Installment> installments) {
        this.installments = installments;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOptionalId(String optionalId) {
        this.optionalId = optionalId;
    }

    public void setPaymentValue(int paymentValue) {
        this.paymentValue = paymentValue;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public String toString() {
        // Quotes the string fields and prints the lists through their own toString; a null string
        // shows as 'null' inside the quotes.
        return "SelectedPaymentItem{" +
                "errors=" + errors +
                ", installments=" + installments +
                ", name='" + name + '\'' +
                ", type='" + type + '\'' +
                ", bankCode='" + bankCode + '\'' +
                ", giftCardCode='" + giftCardCode + '\'' +
                ", giftCardId='" + giftCardId + '\'' +
                ", optionalId='" + optionalId + '\'' +
                '}';
    }
}
