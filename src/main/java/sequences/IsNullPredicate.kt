/*
 * Predicate object that reports whether its argument is null.
 */
package sequences

object IsNullPredicate : Function1<Any?, Boolean> {
  override fun invoke(p1: Any?) = p1 == null
}
