package sequences

/**
 * Yields the elements after the first count; a count of 0 yields everything.
 */
internal class TakeSequence<T>(
  private val sequence: Sequence<T>,
  private val count: Int
) : Sequence<T>, DroppableSequence<T> {
  init {
    require(count >= 0) { "count must be non-negative, but was $count." }
  }

  override fun drop(n: Int): Sequence<T> {
    // Merges both skips into one unless the combined count goes negative
    val total = count + n
    // A negative total means count + n overflowed Int, so the two skips stay nested instead of
    // merged.
    return if (total < 0) TakeSequence(this, n)
    else TakeSequence(sequence, total)
  }

  override fun iterator() =
    object : Iterator<T> {
      // Each iterator keeps its own counter, so every new iteration skips again.
      var left = count
      val iterator = sequence.iterator()

      // Skips the first count elements before anything is read
      private fun skipConsumed() {
        while (left > 0 && iterator.hasNext()) {
          iterator.next()
          left--
        }
      }

      override fun hasNext(): Boolean {
        skipConsumed()
        return iterator.hasNext()
      }

      override fun next(): T {
        skipConsumed()
        return iterator.next()
      }
    }
}

// Sequence builder
inline fun <T> Iterator<T>.asSequence(): Sequence<T> {
  val sequence = Sequence { this }
  return if (sequence !is WrappedSequence<*>) WrappedSequence(sequence) else sequence
}
