/*
 * One card entry inside a Bank, holding its name and its list of InstallmentOption values. It has
 * no annotations, so when Gson reads it through Bank, the field names serve as the JSON keys.
 */
package br.com.talbetra.model.simulateinstallment;

import java.io.Serializable;
import java.util.List;

public class FlagCard implements Serializable {
    private String name;
    private List<InstallmentOption> installmentOptions;

    public List<InstallmentOption> getInstallmentOptions() {
        return installmentOptions;
    }

    public String getName() {
        return name;
    }

    public void setInstallmentOptions(List<InstallmentOption> installmentOptions) {
        this.installmentOptions = installmentOptions;
    }

    public void setName(String name) {
        this.name = name;
    }
}
