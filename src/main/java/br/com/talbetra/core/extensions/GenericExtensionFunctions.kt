/*
 * List helpers that pick the first or last match, falling back to a given value or a callback.
 */
package br.com.talbetra.core.extensions

inline fun <T> List<T>.executeActionFilterLast(
    success: (T) -> Unit,
    fail: () -> Unit,
    predicate: (T) -> Boolean
) {
    // When a match exists, let returns a non-null Unit, so the elvis skips fail; fail runs only
    // when nothing matches.
    lastOrNull(predicate)?.let(success) ?: fail.invoke()
}

fun <T> List<T>.filterFirst(initialValue: T, predicate: (T) -> Boolean): T =
    this.firstOrNull(predicate) ?: initialValue

fun <T> List<T>.filterLast(initialValue: T, predicate: (T) -> Boolean): T =
    this.lastOrNull(predicate) ?: initialValue

fun <T> list(obj: T): List<T> {
    return listOf(obj)
}
