package app.di4;

import javax.inject.Provider;

/**
 * A provider which guarantees that only one instance of T will be created.
 */
public final class ScopedProvider<T> implements Provider<T> {

    /**
     * Sentinel distinct from null, so a delegate that returns null still has its result cached.
     */
    public static final Object UNINITIALIZED = new Object();

    public volatile Provider<T> delegate;
    public volatile Object instance = UNINITIALIZED;

    /**
     * Constructs a new {@code ScopedProvider} with the given delegate provider. The delegate
     * provider
     * will be used once when creating a new instance of T and will then be removed for garbage
     * collection.
     *
     * @param delegate provider used for creating a new instance of T when needed
     */
    public ScopedProvider(Provider<T> delegate) {
        this.delegate = delegate;
    }

    /**
     * Returns the single instance of type T, initializing a new one via the delegate passed to the
     * constructor if needed.
     *
     * @return single instance of type T
     */
    @Override
    @SuppressWarnings("unchecked")
    public T get() {
        // Read the volatile field once so the initialized path costs one volatile read and takes
        // no lock.
        Object result = instance;
        if (result == UNINITIALIZED) {
            synchronized (this) {
                // Re-read under the lock because another thread may have finished initializing
                // while this one waited.
                result = instance;
                if (result == UNINITIALIZED) {
                    // If this throws, instance stays UNINITIALIZED and the delegate is kept, so
                    // the next get() retries.
                    result = delegate.get();
                    // A recursive get() from inside delegate.get() may already have stored a
                    // value; a different result is rejected.
                    checkRecursion(instance, result);
                    instance = result;
                    // Safe to drop because instance is now never UNINITIALIZED again, so the
                    // delegate is not read after this.
                    delegate = null; // Delegate is not needed anymore
                }
            }
        }
        return (T) result;
    }

    /**
     * Passes only when nothing was stored yet or the same reference was stored; returns newValue
     * unchanged.
     */
    public static Object checkRecursion(Object oldValue, Object newValue) {
        if (oldValue != UNINITIALIZED && oldValue != newValue) {
            throw new IllegalStateException("Scoped provider was invoked recursively returning "
                    + "different results: " + oldValue + " & " + newValue + ". This is likely "
                    + "due to a circular dependency.");
        }
        return newValue;
    }
}
