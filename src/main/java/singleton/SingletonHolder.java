/*
 * Caches DefaultInstance.INSTANCE in an atomic reference on first request, reached through this
 * class's own shared instance.
 */
package singleton;

import java.util.concurrent.atomic.AtomicReference;

public final class SingletonHolder {
    public static final SingletonHolder INSTANCE = new SingletonHolder();
    public final AtomicReference<DefaultInstance> cachedInstance = new AtomicReference<>();

    public DefaultInstance getInstance() {
        if (cachedInstance.get() == null) {
            // compareAndSet from null stores the value once even if several threads arrive first,
            // and all of them then read back that same value.
            cachedInstance.compareAndSet(null, DefaultInstance.INSTANCE);
        }
        return cachedInstance.get();
    }
}
