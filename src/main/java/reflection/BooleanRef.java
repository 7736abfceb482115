package reflection;

import java.io.Serializable;

/**
 * Mutable holder for a boolean value.
 */
public final class BooleanRef implements Serializable {
    public boolean element;

    @Override
    public String toString() {
        // Prints only the value, for example "true".
        return String.valueOf(element);
    }
}
