/*
 * Abstract contract exposing the non-null set of keys that a config update changed.
 */
package remoteconfig.update;

import androidx.annotation.NonNull;

import java.util.Set;

public abstract class ConfigUpdateBase {
    @NonNull
    public abstract Set<String> getUpdatedKeys();
}
