package callbacks2;

import javax.inject.Inject;

/**
 * Holds the launch count and the fresh-install and test-device flags,
 * loading the flags from the preference store.
 */
public class InstallTracker {

    public final PreferenceStore prefs;
    public boolean freshInstall;
    public boolean testDevice;
    public int launchCount = 0;

    @Inject
    public InstallTracker(PreferenceStore prefs) {
        this.prefs = prefs;
        freshInstall = prefs.getBoolean("fresh_install", true);
        testDevice = prefs.getBoolean("test_device", false);
    }

}
