/*
 * Describes a switch that is on or off overall, plus lists of app versions and SDK levels on which
 * it is off. No method here combines these, so a caller must check enabled and membership in both
 * lists itself. Either list may be null.
 */
package br.com.talbetra.model.config;

import java.io.Serializable;
import java.util.List;

public class FeatureToggle implements Serializable {

    private boolean       enabled;
    private List<Integer> disabledVersions;
    private List<Integer> disabledSdks;

    public FeatureToggle() {
    }

    /**
     * The given lists are kept by reference, so later changes to them show through the getters.
     */
    public FeatureToggle(final boolean enabled, final List<Integer> disabledVersions, final List<Integer> disabledSdks) {
        this.enabled = enabled;
        this.disabledVersions = disabledVersions;
        this.disabledSdks = disabledSdks;
    }

    public List<Integer> getDisabledSdks() {
        return disabledSdks;
    }

    public List<Integer> getDisabledVersions() {
        return disabledVersions;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setDisabledSdks(List<Integer> disabledSdks) {
        this.disabledSdks = disabledSdks;
    }

    public void setDisabledVersions(List<Integer> disabledVersions) {
        this.disabledVersions = disabledVersions;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
