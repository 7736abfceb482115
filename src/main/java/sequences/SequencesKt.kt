/*
 * Copies a sequence into a list, returning emptyList or a single-element listOf before any
 * ArrayList is allocated.
 */
package sequences

inline fun <T> Sequence<T>.toList(): List<T> {
  val iterator = this.iterator()
  if (!iterator.hasNext()) return emptyList()
  val first = iterator.next()
  if (!iterator.hasNext()) return listOf(first)
  val result = ArrayList<T>().apply { add(first) }
  while (iterator.hasNext()) {
    result.add(iterator.next())
  }
  return result
}
