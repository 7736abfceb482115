/*
 * A shared callback that does nothing and returns Unit when invoked.
 */
package app.newsfeed.web

internal object ReturnUnitFunction : Function0<Unit> {
    override fun invoke() {
        // intentionally empty
    }
}
