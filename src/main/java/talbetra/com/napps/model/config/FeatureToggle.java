/*
 * Describes one switchable feature as an enabled flag plus lists of version numbers and SDK
 * numbers for which it is turned off. The class only stores these values, and callers decide how
 * to combine the flag with the lists.
 */
package talbetra.com.napps.model.config;

import java.io.Serializable;
import java.util.List;

public class FeatureToggle implements Serializable {

    private boolean enabled;
    private List<Integer> disabledVersions;
    private List<Integer> disabledSdks;

    public FeatureToggle() {
    }

    /**
     * Keeps the list references it receives, so later changes to those lists show through the
     * getters.
     */
    public FeatureToggle(boolean enabled, List<Integer> disabledVersions, List<Integer> disabledSdks) {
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
