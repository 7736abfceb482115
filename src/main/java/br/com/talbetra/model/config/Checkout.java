/*
 * Carries only the list of deposit banks. The list is kept and returned by reference and is null
 * until set.
 */
package br.com.talbetra.model.config;

import talbetra.com.napps.model.checkout.DepositData;

import java.io.Serializable;
import java.util.List;

public class Checkout implements Serializable {


    private List<DepositData> depositBanks;

    public List<DepositData> getDepositBanks() {
        return depositBanks;
    }

    public void setDepositBanks(final List<DepositData> depositBanks) {
        this.depositBanks = depositBanks;
    }
}
