/*
 * Contract for a host that lets callers add and remove consumers of Configuration values; when
 * they are called is left to implementations.
 */
package compat;

import android.content.res.Configuration;

import androidx.annotation.NonNull;
import androidx.core.util.Consumer;

public interface ConfigurationChangedListenerHost {
    void addOnConfigurationChangedListener(@NonNull Consumer<Configuration> consumer);

    void removeOnConfigurationChangedListener(@NonNull Consumer<Configuration> consumer);
}
