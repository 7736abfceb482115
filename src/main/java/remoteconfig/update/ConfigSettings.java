/*
 * Holds fetch intervals: a minimum fetch interval of 60, plus a timeout taken from the Remote
 * Config connection timeout in seconds.
 */
package remoteconfig.update;

public class ConfigSettings {
    public static class Intervals {
        public long minimumFetchInterval = 60;

        public long fetchTimeout = com.google.firebase.remoteconfig.RemoteConfigComponent.CONNECTION_TIMEOUT_IN_SECONDS;
    }

    public ConfigSettings(Intervals intervals, SettingsOverride settingsOverride) { }
}
