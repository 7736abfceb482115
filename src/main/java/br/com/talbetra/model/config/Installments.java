/*
 * Holds installment rules: a minimum value in cents, the number of installments and a legal
 * message. They are plain values with no checks, so 0 can mean either unset or zero.
 */
package br.com.talbetra.model.config;

public class Installments {

    /**
     * As an int of cents the largest value is 2,147,483,647, that is 21,474,836.47 in whole
     * currency units.
     */
    private int minValueInCents;
    private int numberOfInstallments;
    private LegalMessage legalMessage;

    public LegalMessage getLegalMessage() {
        return legalMessage;
    }

    public int getMinValueInCents() {
        return minValueInCents;
    }

    public int getNumberOfInstallments() {
        return numberOfInstallments;
    }

    public void setLegalMessage(final LegalMessage legalMessage) {
        this.legalMessage = legalMessage;
    }

    public void setMinValueInCents(int minValueInCents) {
        this.minValueInCents = minValueInCents;
    }

    public void setNumberOfInstallments(final int numberOfInstallments) {
        this.numberOfInstallments = numberOfInstallments;
    }
}
