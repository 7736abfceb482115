/*
 * Lazily filters a wrapped sequence, yielding only elements whose predicate result equals
 * sendWhen. Each iterator reads one element ahead: hasNext and next call advance only while the
 * state is unknown, so repeated hasNext calls consume nothing extra.
 */
package sequences

class FilterSequence<T>(
  private val sequence: Sequence<T>,
  private val sendWhen: Boolean,
  private val predicate: (T) -> Boolean
) : Sequence<T> {
  override fun iterator() = object : Iterator<T> {
    val iterator = sequence.iterator()
    var nextState = -1 // -1 for unknown, 0 for done, 1 for continue
    var nextItem: T? = null

    private fun advance() {
      while (iterator.hasNext()) {
        val item = iterator.next()
        if (predicate(item) == sendWhen) {
          nextItem = item
          nextState = 1
          return
        }
      }
      nextState = 0
    }

    override fun next(): T {
      if (nextState == -1) advance()
      if (nextState == 0) throw NoSuchElementException()
      val result = nextItem
      // Clears the held element and marks the state unknown so the following call searches again.
      nextItem = null
      nextState = -1
      @Suppress("UNCHECKED_CAST")
      return result as T
    }

    override fun hasNext(): Boolean {
      if (nextState == -1) advance()
      return nextState == 1
    }
  }
}
