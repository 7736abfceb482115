/*
 * Holds one installment option bound from JSON by field name: an amount in cents and a number of
 * installments, both plain ints that no code here checks for range.
 */
package talbetra.com.napps.network.api.model.response;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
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
