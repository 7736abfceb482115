/*
 * Holds one card's details for checkout: number, masked number, holder, brand, expiry, security
 * code and installment count. It also keeps identifiers, a token, two encrypted forms and an
 * amount in cents. Two fields accept alternate JSON keys, so one class reads replies that name
 * them differently. Besides getters and setters it offers a null-safe amount, a number with spaces
 * removed and a text form of its fields.
 */
package talbetra.com.napps.model.checkout;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CreditCard implements Serializable {
    /**
     * Reading accepts either "number" or "cardNumber"; writing always uses "number".
     */
    @SerializedName(alternate = {"cardNumber"}, value = "number")
    private String number;

    /**
     * Reading accepts either "uuidSavedCard" or "uuid"; writing always uses "uuidSavedCard".
     */
    @SerializedName(alternate = {"uuid"}, value = "uuidSavedCard")
    private String uuidSavedCard;

    @SerializedName("cardBrand")
    private String cardBrand;

    @SerializedName("cardHolder")
    private String cardHolder;

    /**
     * Expiry year and month are kept as strings exactly as received; nothing here parses or checks
     * them.
     */
    @SerializedName("expirationYear")
    private String expirationYear;

    @SerializedName("expirationMonth")
    private String expirationMonth;

    /**
     * Defaults to 0 when the reply has no "installmentsNumber" key.
     */
    @SerializedName("installmentsNumber")
    private int installmentsNumber;

    @SerializedName("maskedNumber")
    private String maskedNumber;

    @SerializedName("optIn")
    private boolean optIn;

    @SerializedName("securityCode")
    private String securityCode;

    @SerializedName("token")
    private String token;

    @SerializedName("bankCode")
    private String bankCode;

    @SerializedName("dni")
    private String dni;

    @SerializedName("expired")
    private boolean expired;

    @SerializedName("encryptedCreditCard")
    private String encryptedCreditCard;

    @SerializedName("encryptedCardData")
    private String encryptedCardData;

    @SerializedName("optionalId")
    private String optionalId;

    /**
     * Boxed, so an absent key leaves this null, unlike the primitive fields, which fall back to 0
     * or false.
     */
    @SerializedName("valueInCents")
    private Integer valueInCents;

    public Integer getValueInCents() {
        // Maps null to 0, so callers summing amounts across cards never unbox a null. For example,
        // a card read without "valueInCents" returns 0 here, while toString still prints null.
        return valueInCents == null ? 0 : valueInCents;
    }

    public void setValueInCents(Integer valueInCents) {
        this.valueInCents = valueInCents;
    }

    public String getDni() {
        return dni;
    }

    public void setDni(String dni) {
        this.dni = dni;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getMaskedNumber() {
        return maskedNumber;
    }

    public void setMaskedNumber(String maskedNumber) {
        this.maskedNumber = maskedNumber;
    }

    public String getCardBrand() {
        return cardBrand;
    }

    public void setCardBrand(String cardBrand) {
        this.cardBrand = cardBrand;
    }

    public String getCardHolder() {
        return cardHolder;
    }

    public void setCardHolder(String cardHolder) {
        this.cardHolder = cardHolder;
    }

    public String getExpirationMonth() {
        return expirationMonth;
    }

    public void setExpirationMonth(String expirationMonth) {
        this.expirationMonth = expirationMonth;
    }

    public String getExpirationYear() {
        return expirationYear;
    }

    public void setExpirationYear(String expirationYear) {
        this.expirationYear = expirationYear;
    }

    public int getInstallmentsNumber() {
        return installmentsNumber;
    }

    public void setInstallmentsNumber(int installmentsNumber) {
        this.installmentsNumber = installmentsNumber;
    }

    public String getUuidSavedCard() {
        return uuidSavedCard;
    }

    public void setUuidSavedCard(String uuidSavedCard) {
        this.uuidSavedCard = uuidSavedCard;
    }

    public boolean isOptIn() {
        return optIn;
    }

    public void setOptIn(boolean optIn) {
        this.optIn = optIn;
    }

    public String getSecurityCode() {
        return securityCode;
    }

    public void setSecurityCode(String securityCode) {
        this.securityCode = securityCode;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getBankCode() {
        return bankCode;
    }

    public void setBankCode(String bankCode) {
        this.bankCode = bankCode;
    }

    public boolean isExpired() {
        return expired;
    }

    public void setExpired(boolean expired) {
        this.expired = expired;
    }

    public String getEncryptedCreditCard() {
        return encryptedCreditCard;
    }

    public void setEncryptedCreditCard(String encryptedCreditCard) {
        this.encryptedCreditCard = encryptedCreditCard;
    }

    public String getEncryptedCardData() {
        return encryptedCardData;
    }

    public void setEncryptedCardData(String encryptedCardData) {
        this.encryptedCardData = encryptedCardData;
    }

    public String getOptionalId() {
        return optionalId;
    }

    public void setOptionalId(String optionalId) {
        this.optionalId = optionalId;
    }

    @Override
    public String toString() {
        // Prints every field except encryptedCreditCard, showing null references as null and
        // valueInCents as the raw field, which may be null.
        return "CreditCard{" +
                "uuidSavedCard='" + uuidSavedCard + '\'' +
                ", cardBrand='" + cardBrand + '\'' +
                ", cardHolder='" + cardHolder + '\'' +
                ", expirationMonth='" + expirationMonth + '\'' +
                ", expirationYear='" + expirationYear + '\'' +
                ", installmentsNumber=" + installmentsNumber +
                ", maskedNumber='" + maskedNumber + '\'' +
                ", number='" + number + '\'' +
                ", optIn=" + optIn +
                ", securityCode='" + securityCode + '\'' +
                ", token='" + token + '\'' +
                ", bankCode='" + bankCode + '\'' +
                ", dni='" + dni + '\'' +
                ", expired=" + expired +
                ", encryptedCardData='" + encryptedCardData + '\'' +
                ", optionalId='" + optionalId + '\'' +
                ", valueInCents=" + valueInCents +
                '}';
    }

    public String getNumberCredit() {
        // Removes only space characters, so "1234 5678 9012" becomes "123456789012" while dashes
        // or other separators stay. number must be non-null here, or replace throws
        // NullPointerException.
        String ccNumberCleaned = number.replace(" ", "");
        return ccNumberCleaned;
    }
}
