/*
 * Holds one bank in an installment simulation: its name and code, the card flags it offers with
 * their installment options, and a payment benefit, all filled from JSON by Gson through the
 * annotated keys.
 */
package talbetra.com.napps.model.simulateInstallment;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

import talbetra.com.napps.network.api.model.response.pdp.PaymentBenefitResponse;

public class Bank implements Serializable {

    /**
     * Gson fills this from either the "bank" key or the "name" key, so both payload shapes yield
     * the bank name.
     */
    @SerializedName(value = "bank", alternate = {"name"})
    private String name;

    @SerializedName("code")
    private String code;

    /**
     * Gson reads the "items" array into this list; when that key is absent the field stays null.
     */
    @SerializedName(value = "items")
    private List<FlagCard> flagCards;

    @SerializedName(value = "paymentBenefit")
    private PaymentBenefitResponse paymentBenefitResponse;

    public String getCode() {
        return code;
    }

    public List<FlagCard> getFlagCards() {
        return flagCards;
    }

    public String getName() {
        return name;
    }

    public PaymentBenefitResponse getPaymentBenefitResponse() {
        return paymentBenefitResponse;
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

    public void setPaymentBenefitResponse(PaymentBenefitResponse paymentBenefitResponse) {
        this.paymentBenefitResponse = paymentBenefitResponse;
    }

    @Override
    public String toString() {
        // Returns just the name, so any code that prints or lists this object through toString
        // shows the bank name.
        return this.name;
    }
}
