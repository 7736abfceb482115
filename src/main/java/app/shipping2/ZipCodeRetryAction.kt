/*
 * On any error, ignores the Throwable and runs the presenter's postal code update with the stored
 * values and null.
 */
package app.shipping2

internal class ZipCodeRetryAction(
	val presenter: ShippingQueryPresenterImpl,
	val zipCode: String,
	val forceRefresh: Boolean,
) : (Throwable) -> Unit {
	override fun invoke(error: Throwable) {
		presenter.updatePostalCodeUseCase
				.execute(zipCode, forceRefresh, null)
	}
}
