package remoteconfig.update;

/**
 * Overrides handed to ConfigSettings next to its intervals; it carries no values of its own.
 */
public class SettingsOverride {
}
