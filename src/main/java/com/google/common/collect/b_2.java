/*
 * An iterator that computes each element lazily through a(). The state d is 1 when an element is
 * buffered in e, 2 when none is buffered, 3 when done and 4 while a() runs or after it throws.
 */
package com.google.common.collect;

import com.google.common.base.Preconditions;

import java.util.NoSuchElementException;

public abstract class b_2<T> extends UnmodifiableIterator<T> {
    public int d = 2;
    public T e;

    public b_2() {
    }

    public abstract T a();

    public final boolean hasNext() {
        Preconditions.checkState(this.d != 4);
        int g = this.d - 1;
        if (g == 0) {
            return true;
        }
        if (g == 2) {
            return false;
        }
        // If a() throws, the state stays at 4, so later calls fail checkState. If a() sets the
        // state to 3, the iteration ends.
        this.d = 4;
        this.e = a();
        if (this.d != 3) {
            this.d = 1;
            return true;
        }
        return false;
    }

    public final T next() {
        if (hasNext()) {
            this.d = 2;
            T t = this.e;
            this.e = null;
            return t;
        }
        throw new NoSuchElementException();
    }
}
