/*
 * Singleton zero-argument function that does nothing, for any slot needing a () -> Unit.
 */
package app.buybox2

object NoOpAction : Function0<Unit> {
    override fun invoke() {}
}
