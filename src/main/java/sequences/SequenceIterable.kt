/*
 * Adapts a sequence to Iterable, handing out the sequence's own iterator.
 */
package sequences

class SequenceIterable<T>(val sequence: Sequence<T>) : Iterable<T> {
  override fun iterator() = sequence.iterator()
}
