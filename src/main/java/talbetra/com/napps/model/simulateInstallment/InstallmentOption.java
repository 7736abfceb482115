/*
 * One installment choice for a card flag: the number of installments, an amount in whole cents,
 * and whether it is marked best.
 */
package talbetra.com.napps.model.simulateInstallment;

import java.io.Serializable;

public class InstallmentOption implements Serializable {

    /**
     * Cents kept as an int stay exact, and the value cannot go above 2,147,483,647 cents.
     */
    private int amountInCents;

    private int numberOfInstallments;

    private boolean best;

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
