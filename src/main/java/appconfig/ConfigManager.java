package appconfig;

/**
 * Built by ConfigService for each work item, over the service as its host.
 */
public class ConfigManager {
    public final ConfigHost host;

    public ConfigManager(ConfigHost host) {
        this.host = host;
    }
}
