package utils;

import java.util.Collection;

/**
 * Null-safe checks on collections for Java callers.
 */
public final class CollectionUtils {

    private CollectionUtils() {
    }

    public static boolean isNullOrEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }
}
