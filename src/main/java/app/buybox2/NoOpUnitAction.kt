/*
 * A shared action that does nothing, for callers that require a callback.
 */
package app.buybox2

object NoOpUnitAction : () -> Unit {
    override fun invoke() {}
}
