/*
 * Serializable holder of an installment option: a money amount kept as an int count of cents, so
 * 1999 means 19.99, and how many installments it is split into.
 */
package talbetra.com.napps.model.pdp;

import java.io.Serializable;

public class Installment implements Serializable {

    private int amountInCents;
    private int numberOfInstallments;

    public int getAmountInCents() {
        return amountInCents;
    }

    public int getNumberOfInstallments() {
        return numberOfInstallments;
    }

    public void setAmountInCents(int amountInCents) {
        this.amountInCents = amountInCents;
    }

    public void setNumberOfInstallments(int numberOfInstallments) {
        this.numberOfInstallments = numberOfInstallments;
    }
}
