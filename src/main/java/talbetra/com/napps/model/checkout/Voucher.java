/*
 * Holds two voucher amounts in cents, a balance and a residual value, as plain ints that default
 * to 0. Nothing here links the two amounts or stops either from going negative.
 */
package talbetra.com.napps.model.checkout;

import java.io.Serializable;

public class Voucher implements Serializable {

    private int balanceInCents;
    private int residualValueInCents;

    public int getBalanceInCents() {
        return balanceInCents;
    }

    public int getResidualValueInCents() {
        return residualValueInCents;
    }

    public void setBalanceInCents(int balanceInCents) {
        this.balanceInCents = balanceInCents;
    }

    public void setResidualValueInCents(int residualValueInCents) {
        this.residualValueInCents = residualValueInCents;
    }
}
