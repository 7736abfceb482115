/*
 * Contract for a host that adds and removes consumers of integer trim-memory levels.
 */
package compat;

import androidx.annotation.NonNull;
import androidx.core.util.Consumer;

public interface TrimMemoryListenerHost {
    void addOnTrimMemoryListener(@NonNull Consumer<Integer> consumer);

    void removeOnTrimMemoryListener(@NonNull Consumer<Integer> consumer);
}
