/*
 * A type-and-code callback that ignores both arguments, for callers that require a handler.
 */
package lanlero

object NoOpStringPairHandler : Function2<String, String, Unit> {
    override operator fun invoke(type: String, code: String) {}
}
