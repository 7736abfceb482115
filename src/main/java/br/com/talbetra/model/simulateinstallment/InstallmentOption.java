/*
 * One installment choice under a FlagCard: the number of installments, an amount in cents and a
 * best flag. Under Gson, each field is read from the key of the same name, and missing keys leave
 * 0 or false.
 */
package br.com.talbetra.model.simulateinstallment;

import java.io.Serializable;

public class InstallmentOption implements Serializable {
    private int amountInCents;
    /**
     * Only stores whatever flag was received or set; nothing in this class compares options to
     * decide which one is best.
     */
    private boolean best;
    private int numberOfInstallments;

    public int getAmountInCents() {
        return amountInCents;
    }

    public int getNumberOfInstallments() {
        return numberOfInstallments;
    }

    public boolean isBest() {
        return best;
    }

    public void setAmountInCents(int amountInCents) {
        this.amountInCents = amountInCents;
    }

    public void setBest(boolean best) {
        this.best = best;
    }

    public void setNumberOfInstallments(int numberOfInstallments) {
        this.numberOfInstallments = numberOfInstallments;
    }
}
