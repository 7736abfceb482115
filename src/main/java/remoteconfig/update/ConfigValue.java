/*
 * Typed accessors for a single config value; the long, double and boolean getters declare
 * IllegalArgumentException.
 */
package remoteconfig.update;

import androidx.annotation.NonNull;

public interface ConfigValue {

    int getInt();

    long getLong() throws IllegalArgumentException;

    double getDouble() throws IllegalArgumentException ;

    @NonNull
    String getString();

    boolean getBoolean() throws IllegalArgumentException ;
}
