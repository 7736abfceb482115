/*
 * Renders the iterated elements in order inside brackets, separated by a comma and a space. An
 * empty iterable gives [].
 */
package com.google.common.collect;

import java.util.Iterator;

public abstract class d_2<E> implements Iterable<E> {
    public d_2() {
    }

    public String toString() {
        Iterator<E> it = iterator();
        StringBuilder f = new StringBuilder().append('[');
        // Stays true only until the first element, so no separator comes before it.
        boolean z = true;
        while (it.hasNext()) {
            if (!z) {
                f.append(", ");
            }
            z = false;
            f.append(it.next());
        }
        f.append(']');
        return f.toString();
    }
}
