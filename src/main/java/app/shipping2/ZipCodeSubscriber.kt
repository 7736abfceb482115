/*
 * Looks up the zip code object through the presenter, applies the presenter's scheduler, and sends
 * a success to UpdateZipCodeAction and an error to ZipCodeRetryAction.
 */
package app.shipping2

import kotlin.Unit

internal class ZipCodeSubscriber(
	val presenter: ShippingQueryPresenterImpl,
	val zipCode: String,
	val shippingType: String
	) : (Boolean) -> Unit {
	override fun invoke(forceRefresh: Boolean) {
		with(presenter) {
			val subscription = getZipCodeObjectUseCase.execute(zipCode)
					.compose { upstream -> schedulerStrategies.applyScheduler(upstream) }
					.subscribe(UpdateZipCodeAction(presenter, shippingType, forceRefresh),ZipCodeRetryAction(presenter, shippingType, forceRefresh))
			// The subscription is kept in the presenter's disposables and is not returned to the
			// caller.
			disposables.add(subscription)
		}
	}
}
