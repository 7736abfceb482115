/*
 * Immutable holder for the set of Remote Config keys changed by an update. Construction rejects
 * null with NullPointerException.
 */
package remoteconfig.update;

import androidx.annotation.NonNull;

import java.util.Set;

public final class ConfigUpdate extends ConfigUpdateBase {
    public final Set<String> updatedKeys;

    public ConfigUpdate(Set<String> updatedKeys) {
        if (updatedKeys != null) {
            this.updatedKeys = updatedKeys;
            return;
        }
        throw new NullPointerException("Null updatedKeys");
    }

    @Override
    @NonNull
    public Set<String> getUpdatedKeys() {
        return this.updatedKeys;
    }

    @Override
    public String toString() {
        return "ConfigUpdate{updatedKeys=" + this.updatedKeys + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Equality accepts any ConfigUpdateBase and compares only the key sets.
        if (!(o instanceof ConfigUpdateBase)) {
            return false;
        }
        return this.updatedKeys.equals(((ConfigUpdateBase) o).getUpdatedKeys());
    }

    @Override
    public int hashCode() {
        // Equal key sets give equal hashes, which keeps this consistent with equals for
        // ConfigUpdate instances.
        return this.updatedKeys.hashCode() ^ 1000003;
    }
}
