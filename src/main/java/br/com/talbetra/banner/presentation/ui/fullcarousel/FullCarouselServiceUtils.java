/*
 * Static helpers that join text onto builders, plus a method that supplies the Android
 * main-dispatcher factory as a provider iterator.
 */
package br.com.talbetra.banner.presentation.ui.fullcarousel;

import java.util.Arrays;
import java.util.Iterator;
import java.util.ServiceConfigurationError;

import kotlinx.coroutines.android.AndroidDispatcherFactory;

import kotlinx.coroutines.internal.MainDispatcherFactory;

public final class FullCarouselServiceUtils {
    public static String concat(String factoryId, StringBuilder list) {
        // String concatenation uses the builder's current text; a null factoryId becomes "null".
        return factoryId + list;
    }

    public static String appendToBuilder(StringBuilder builder, Integer depth, char s) {
        // Mutates the caller's builder. For example, builder "a", depth 3 and s ':' leave "a3:" in
        // it and return that text; a null depth appends "null".
        builder.append(depth);
        builder.append(s);
        return builder.toString();
    }

    /**
     * Always yields exactly one AndroidDispatcherFactory. Any failure while building it is rethrown
     * as ServiceConfigurationError.
     */
    public static Iterator loadProviders() {
        try {

            // Arrays.asList gives a fixed-size list, so calling remove on this iterator throws
            // UnsupportedOperationException.
            return Arrays.<MainDispatcherFactory>asList(new AndroidDispatcherFactory()).iterator();
        } catch (final Throwable error) {
            throw new ServiceConfigurationError(error.getMessage(), error);
        }
    }
}
