package sequences

import java.util.concurrent.atomic.AtomicReference

/**
 * Lets the wrapped sequence be iterated only once; a second iterator() call throws.
 */
class WrappedSequence<T>(sequence: Sequence<T>) : Sequence<T> {
  private val sequenceRef = AtomicReference(sequence)

  override fun iterator(): Iterator<T> {
    val sequence = sequenceRef.getAndSet(null) ?: throw IllegalStateException("This sequence can be consumed only once.")
    return sequence.iterator()
  }
}
