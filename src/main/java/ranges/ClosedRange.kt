/*
 * Declares a range by its start and its inclusive end bound.
 */
package ranges

public interface ClosedRange<T : Comparable<T>> {
    public val start: T

    public val endInclusive: T
}
