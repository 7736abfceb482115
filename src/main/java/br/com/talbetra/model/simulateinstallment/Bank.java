/*
 * Holds one bank's installment data as Gson reads it: a display name, a code, a payment benefit
 * and a list of FlagCard entries. Each FlagCard in turn holds InstallmentOption values. toString
 * yields the name, so wherever the object is turned into a string, the bank name is what appears.
 */
package br.com.talbetra.model.simulateinstallment;

import br.com.talbetra.model.response.storeconfig.PaymentBenefitResponse;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class Bank implements Serializable {
    /**
     * Gson reads the name from the "bank" key or, when that key is absent, from "name". When
     * writing JSON, Gson uses "bank".
     */
    @SerializedName(value = "bank", alternate = "name")
    private String name;
    @SerializedName("code")
    private String code;

    @SerializedName("paymentBenefit")
    private PaymentBenefitResponse paymentBenefitResponse;

    /**
     * The JSON array is named "items", but each element is read as a FlagCard.
     */
    @SerializedName("items")
    private List<FlagCard> flagCards;

    public String getCode() {
        return code;
    }

    public List<FlagCard> getFlagCards() {
        return flagCards;
    }

    public String getName() {
        return name;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setFlagCards(List<FlagCard> flagCards) {
        this.flagCards = flagCards;
    }

    public void setName(String name) {
        this.name = name;
    }

    public PaymentBenefitResponse getPaymentBenefitResponse() {
        return paymentBenefitResponse;
    }

    public void setPaymentBenefitResponse(PaymentBenefitResponse paymentBenefitResponse) {
        this.paymentBenefitResponse = paymentBenefitResponse;
    }

    /**
     * Returns the name field as is, so the result is null when no name was set.
     */
    @Override
    public String toString() {
        return this.name;
    }
}
