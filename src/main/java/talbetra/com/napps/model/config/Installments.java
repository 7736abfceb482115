/*
 * Holds installment settings: a legal message, a minimum value in cents and a number of
 * installments.
 */
package talbetra.com.napps.model.config;

import br.com.talbetra.model.config.LegalMessage;

public class Installments {

    private LegalMessage legalMessage;
    /**
     * Stored in cents as an int, so the highest value is 2147483647 cents, about 21,474,836.47
     * whole units.
     */
    private int minValueInCents;
    private int numberOfInstallments;

    public LegalMessage getLegalMessage() {
        return legalMessage;
    }

    public int getMinValueInCents() {
        return minValueInCents;
    }

    public int getNumberOfInstallments() {
        return numberOfInstallments;
    }

    public void setLegalMessage(LegalMessage legalMessage) {
        this.legalMessage = legalMessage;
    }

    public void setMinValueInCents(int minValueInCents) {
        this.minValueInCents = minValueInCents;
    }

    public void setNumberOfInstallments(int numberOfInstallments) {
        this.numberOfInstallments = numberOfInstallments;
    }
}
