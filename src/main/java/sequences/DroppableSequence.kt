package sequences

/**
 * A sequence that skips further elements by returning a combined sequence instead of being
 * wrapped again.
 */
interface DroppableSequence<T> : Sequence<T> {
  fun drop(n: Int): Sequence<T>
}
