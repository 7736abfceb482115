/*
 * Carries a list of DepositData entries named depositBanks, with a plain getter and setter and no
 * checks.
 */
package talbetra.com.napps.model.config;

import java.io.Serializable;
import java.util.List;

import talbetra.com.napps.model.checkout.DepositData;

public class Checkout implements Serializable {

    private List<DepositData> depositBanks;

    public List<DepositData> getDepositBanks() {
        return depositBanks;
    }

    public void setDepositBanks(List<DepositData> depositBanks) {
        this.depositBanks = depositBanks;
    }
}
