package sequences

fun <T> Sequence<T>.filter(predicate: (T) -> Boolean): Sequence<T> =
  FilterSequence(this, true, predicate)

inline fun <T> Sequence<T>.joinToString(
  separator: CharSequence = ", ",
  prefix: CharSequence = "",
  postfix: CharSequence = "",
  limit: Int = -1,
  truncated: CharSequence = "...",
  noinline transform: ((T) -> CharSequence)? = null
): String {
  // transform, when given, is applied to each element; otherwise toString() is used
  val buffer = StringBuilder()
  buffer.append(prefix)
  var count = 0
  for (element in this) {
    // The separator is written before the limit check, so limit 2 over 1, 2, 3 gives "1, 2, ..."
    // with the defaults.
    if (++count > 1) buffer.append(separator)
    if (limit < 0 || count <= limit)
      buffer.append(if (transform != null) transform(element) else element.toString())
    else break
  }
  // An empty sequence yields only prefix followed by postfix.
  if (limit >= 0 && count > limit) buffer.append(truncated)
  buffer.append(postfix)
  return buffer.toString()
}

// Transforms every element and leaves out the null results
inline fun <T, R> Sequence<T>.map(noinline transform: (T) -> R): Sequence<R> =
  FilterSequence(TransformingSequence(this, transform), false, IsNullPredicate)
