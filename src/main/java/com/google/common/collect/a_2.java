/*
 * A read-only, two-way ListIterator over indices 0 to d, where e is the cursor. next returns the
 * element at e and then increments e. previous decrements e first and then returns that element.
 * add and set always throw.
 */
package com.google.common.collect;

import checks.Checks;

import java.util.ListIterator;
import java.util.NoSuchElementException;

public abstract class a_2<E> extends a0_2<Object> implements ListIterator<Object> {
    public final int d;
    public int e;

    public a_2(int size, int position) {
        // The position is checked against the size before either field is stored.
        Checks.checkPositionIndex(position, size);
        this.d = size;
        this.e = position;
    }

    public final boolean hasNext() {
        return this.e < this.d;
    }

    public final boolean hasPrevious() {
        return this.e > 0;
    }

    public final int nextIndex() {
        return this.e;
    }

    public final int previousIndex() {
        // Returns -1 at the start. For example, with size 3 and position 3, hasNext is false and
        // previous returns index 2, leaving e at 2.
        return this.e - 1;
    }

    public final void add(Object obj) {
        throw new UnsupportedOperationException();
    }

    public final void set(Object obj) {
        throw new UnsupportedOperationException();
    }

    public final E next() {
        if (hasNext()) {
            int i = this.e;
            this.e = i + 1;
            return (E) ((i_2.b_2) this).f.get(i);
        }
        throw new NoSuchElementException();
    }

    public final E previous() {
        if (hasPrevious()) {
            int i = this.e - 1;
            this.e = i;
            return (E) ((i_2.b_2) this).f.get(i);
        }
        throw new NoSuchElementException();
    }
}
