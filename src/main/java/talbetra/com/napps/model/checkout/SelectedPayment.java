/*
 * Models the payment the shopper chose, built either from a PaymentCheckout or from explicit
 * installment figures, then filled by setters with card, bank slip, deposit or gift-card data. The
 * amount is held both in valueInCents and in the selected Installment. Equality and hashing use
 * only type, so two selections of the same type compare equal even when their amounts or card data
 * differ.
 */
package talbetra.com.napps.model.checkout;

import java.io.Serializable;

import talbetra.com.napps.model.GiftCardData;
import talbetra.com.napps.model.checkout.schedule.PaymentCheckout;

public class SelectedPayment implements Serializable {

    private BankSlipData bankSlipData;
    private CreditCard creditCard;
    private DepositData depositData;
    private String giftCode;
    private String optionalId;
    private BankSlipData oxxoData;
    private BankSlipData pagoFacilData;
    private Transaction transaction;
    private String type;
    /**
     * Amount in cents; stays 0 when built from a PaymentCheckout whose installment is null.
     */
    private int valueInCents;
    private Installment selectedInstallment;
    private GiftCardData giftCardData;

    public SelectedPayment() {}

    /**
     * Copies the payment type and installment from the checkout, and wraps its gift-card code and
     * id in a new GiftCardData, which is created even when both are null.
     */
    public SelectedPayment(PaymentCheckout paymentCheckout) {
        GiftCardData giftCardData = new GiftCardData();
        giftCardData.setGiftCardCode(paymentCheckout.getGiftCardCode());
        giftCardData.setGiftCardId(paymentCheckout.getGiftCardId());

        // Takes the installment total, not the per-installment value: 3 installments of 1000 with
        // total 3000 give valueInCents 3000.
        if (paymentCheckout.getInstallment() != null) {
            this.valueInCents = paymentCheckout.getInstallment().getTotalInCents();
        }

        this.type = paymentCheckout.getPaymentType();
        this.giftCardData = giftCardData;
        this.selectedInstallment = paymentCheckout.getInstallment();
    }

    /**
     * Builds a fresh Installment from the arguments, and valueInCents takes value, unlike the
     * PaymentCheckout constructor, which uses the total. For example, arguments (CREDIT_CARD, 3,
     * 1000, 3000) give valueInCents 1000 and installment number 3 with total 3000.
     */
    public SelectedPayment(String paymentName, int installmentNumber, int value, int totalInCents) {
        Installment installment = new Installment();
        installment.setTotalInCents(totalInCents);
        installment.setValueInCents(value);
        installment.setNumber(installmentNumber);
        this.type = paymentName;
        this.valueInCents = value;
        this.selectedInstallment = installment;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null || getClass() != obj.getClass()) return false;

        SelectedPayment that = (SelectedPayment) obj;

        // Only type is compared, and two null types count as equal; all other fields are ignored.
        return type != null ? type.equals(that.type) : that.type == null;
    }

    public BankSlipData getBankSlipData() {
        return bankSlipData;
    }

    public CreditCard getCreditCard() {
        return creditCard;
    }

    public DepositData getDepositData() {
        return depositData;
    }

    public GiftCardData getGiftCardData() {
        return giftCardData;
    }

    public String getGiftCode() {
        return giftCode;
    }

    public String getOptionalId() {
        return optionalId;
    }

    public BankSlipData getOxxoData() {
        return oxxoData;
    }

    public BankSlipData getPagoFacilData() {
        return pagoFacilData;
    }

    public Installment getSelectedInstallment() {
        return selectedInstallment;
    }

    public Transaction getTransaction() {
        return transaction;
    }

    public String getType() {
        return type;
    }

    public int getValueInCents() {
        return valueInCents;
    }

    @Override
    public int hashCode() {
        // Matches equals by hashing only type, with 0 for a null type, so equal objects share a
        // hash.
        return type != null ? type.hashCode() : 0;
    }

    public void setBankSlipData(BankSlipData bankSlipData) {
        this.bankSlipData = bankSlipData;
    }

    public void setCreditCard(CreditCard creditCard) {
        this.creditCard = creditCard;
    }

    public void setDepositData(DepositData depositData) {
        this.depositData = depositData;
    }

    public void setGiftCode(String giftCode) {
        this.giftCode = giftCode;
    }

    public void setOptionalId(String optionalId) {
        this.optionalId = optionalId;
    }

    public void setOxxoData(BankSlipData oxxoData) {
        this.oxxoData = oxxoData;
    }

    public void setPagoFacilData(BankSlipData pagoFacilData) {
        this.pagoFacilData = pagoFacilData;
    }

    public void setSelectedInstallment(Installment selectedInstallment) {
        this.selectedInstallment = selectedInstallment;
    }

    public void setTransaction(Transaction transaction) {
        this.transaction = transaction;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setValueInCents(int valueInCents) {
        this.valueInCents = valueInCents;
    }
}
