/*
 * Holds deposit details: a bank code, name, agreement, reference, concept, expiry date, total
 * amount and slug. Only code has a @SerializedName; the other fields map to JSON keys equal to
 * their names.
 */
package talbetra.com.napps.model.checkout;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class DepositData implements Serializable {
    /**
     * Reading takes "bank" or "code" and writing uses "bank", while the Java field stays named
     * code.
     */
    @SerializedName(alternate = {"code"}, value = "bank")
    private String code;
    private String name;
    private String agreement;
    private String reference;
    private String concept;
    /**
     * Kept as a plain string as received; nothing here parses the date.
     */
    private String expirationDate;
    /**
     * A double amount, unlike the integer cent counts in the other classes here, so fractional
     * values and binary rounding can appear.
     */
    private double totalAmount;
    private String slug;

    /**
     * The no-argument form leaves every field null or 0. The other constructor sets only code.
     */
    public DepositData(){}

    public DepositData(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAgreement() {
        return agreement;
    }

    public void setAgreement(String agreement) {
        this.agreement = agreement;
    }

    public String getReference() {
        return reference;
    }

    public void setReference(String reference) {
        this.reference = reference;
    }

    public String getConcept() {
        return concept;
    }

    public void setConcept(String concept) {
        this.concept = concept;
    }

    public String getExpirationDate() {
        return expirationDate;
    }

    public void setExpirationDate(String expirationDate) {
        this.expirationDate = expirationDate;
    }

    public double getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(double totalAmount) {
        this.totalAmount = totalAmount;
    }

    public String getSlug() {
        return slug;
    }

    public void setSlug(String slug) {
        this.slug = slug;
    }

}
