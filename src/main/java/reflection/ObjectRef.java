package reflection;

import java.io.Serializable;

/**
 * Mutable holder for a value.
 *
 * @param <T> class of wrapped value.
 */
public final class ObjectRef<T> implements Serializable {
    public T element;

    @Override
    public String toString() {
        // Prints "null" when element is null instead of throwing.
        return String.valueOf(element);
    }
}
