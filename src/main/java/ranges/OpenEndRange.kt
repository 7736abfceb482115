/*
 * Extends ClosedRange with a pairwise comparison and an emptiness check.
 */
package ranges

public interface OpenEndRange<T : Comparable<T>> : ClosedRange<T> {
    public fun lessThan(a: T, b: T): Boolean

    public fun isEmpty(): Boolean
}
