/*
 * One payment applied to an order: the payment method, its amount as integer cents and as a float,
 * the installment count and per-installment value, masked card data, and whichever slip or deposit
 * details apply.
 */
package talbetra.com.napps.model.myorders;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import talbetra.com.napps.model.checkout.BankSlipData;
import talbetra.com.napps.model.checkout.DepositData;

public class OrderPayment implements Serializable {
    private boolean optIn;
    /**
     * Gson fills this field from any of the keys bankSlipData, oxxoData or pagoFacilData, so all
     * three slip kinds share one type, and it always writes the field back as bankSlipData. If
     * several of these keys appear, each read overwrites the previous one, so the last one in the
     * JSON wins.
     */
    @SerializedName(alternate = {"oxxoData", "pagoFacilData"}, value = "bankSlipData")
    private BankSlipData bankSlipData;
    private DepositData depositData;
    private String cardBrand;
    /**
     * Both installment fields are stored as given; nothing checks that their product matches
     * valueInCents.
     */
    private int installmentValueInCents;
    private int installmentsNumber;
    private String maskedNumber;
    private String paymentType;
    /**
     * valueFormatted is a float held apart from valueInCents and is never derived from it here.
     */
    private float valueFormatted;
    private int valueInCents;

    public BankSlipData getBankSlipData() {
        return bankSlipData;
    }

    public String getCardBrand() {
        return cardBrand;
    }

    public DepositData getDepositData() {
        return depositData;
    }

    public int getInstallmentValueInCents() {
        return installmentValueInCents;
    }

    public int getInstallmentsNumber() {
        return installmentsNumber;
    }

    public String getMaskedNumber() {
        return maskedNumber;
    }

    public String getPaymentType() {
        return paymentType;
    }

    public float getValueFormatted() {
        return valueFormatted;
    }

    public int getValueInCents() {
        return valueInCents;
    }

    public boolean isOptIn() {
        return optIn;
    }

    public void setBankSlipData(BankSlipData bankSlipData) {
        this.bankSlipData = bankSlipData;
    }

    public void setCardBrand(String cardBrand) {
        this.cardBrand = cardBrand;
    }

    public void setDepositData(DepositData depositData) {
        this.depositData = depositData;
    }

    public void setInstallmentValueInCents(int installmentValueInCents) {
        this.installmentValueInCents = installmentValueInCents;
    }

    public void setInstallmentsNumber(int installmentsNumber) {
        this.installmentsNumber = installmentsNumber;
    }

    public void setMaskedNumber(String maskedNumber) {
        this.maskedNumber = maskedNumber;
    }

    public void setOptIn(boolean optIn) {
        this.optIn = optIn;
    }

    public void setPaymentType(String paymentType) {
        this.paymentType = paymentType;
    }

    public void setValueFormatted(float valueFormatted) {
        this.valueFormatted = valueFormatted;
    }

    public void setValueInCents(int valueInCents) {
        this.valueInCents = valueInCents;
    }
}
