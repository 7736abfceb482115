package sequences

/**
 * Applies transformer to each element of sequence as the iterator reaches it.
 */
class TransformingSequence<T, R>(
  private val sequence: Sequence<T>,
  private val transformer: (T) -> R
) : Sequence<R> {
  override fun iterator() = object : Iterator<R> {
    val iterator = sequence.iterator()

    override fun next(): R = transformer(iterator.next())

    override fun hasNext(): Boolean = iterator.hasNext()
  }
}
