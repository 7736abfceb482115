/*
 * Groups the data for one payment method: a type string plus slots for deposit bank data, a single
 * credit card and a card list, a single installment and an installment list, and an NCard. Nothing
 * here links the slots to the type or to each other, so which slots are filled depends on the code
 * that sets them. The class is Serializable and offers plain getters and setters, plus a toString
 * that prints every field.
 */
package talbetra.com.napps.model.checkout.schedule;

import java.io.Serializable;
import java.util.List;

import talbetra.com.napps.model.checkout.CreditCard;
import talbetra.com.napps.model.checkout.DepositData;
import talbetra.com.napps.model.checkout.Installment;
import talbetra.com.napps.model.checkout.NCard;

public class PaymentMethodTemp implements Serializable {

    private String type;
    private DepositData bank;
    private CreditCard creditCard;
    private List<CreditCard> creditCards;
    private Installment installment;
    private List<Installment> installmentList;
    /**
     * Its getter and setter are named getNCard and setNCard, with the field's second letter in
     * capitals.
     */
    private NCard nCard;

    public DepositData getBank() {
        return bank;
    }

    public CreditCard getCreditCard() {
        return creditCard;
    }

    public List<CreditCard> getCreditCards() {
        return creditCards;
    }

    public Installment getInstallment() {
        return installment;
    }

    public List<Installment> getInstallmentList() {
        return installmentList;
    }

    public NCard getNCard() {
        return nCard;
    }

    public String getType() {
        return type;
    }

    public void setBank(DepositData bank) {
        this.bank = bank;
    }

    public void setCreditCard(CreditCard creditCard) {
        this.creditCard = creditCard;
    }

    public void setCreditCards(List<CreditCard> creditCards) {
        this.creditCards = creditCards;
    }

    public void setInstallment(Installment installment) {
        this.installment = installment;
    }

    public void setInstallmentList(List<Installment> installmentList) {
        this.installmentList = installmentList;
    }

    public void setNCard(NCard nCard) {
        this.nCard = nCard;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public String toString() {
        // Builds the text from each nested object's own toString; the two lists print their
        // elements through List.toString.
        return "PaymentMethodTemp{" +
                "type='" + type + '\'' +
                ", bank=" + bank +
                ", creditCard=" + creditCard +
                ", creditCards=" + creditCards +
                ", installment=" + installment +
                ", installmentList=" + installmentList +
                ", nCard=" + nCard +
                '}';
    }
}
