/*
 * Saves a looked-up postal code through the presenter's use case, casting the list's first element
 * to ZipCodeDomain, and then runs the presenter's onUpdated callback if one is set.
 */
package app.shipping2

import br.com.talbetra.model.domain.postalcode.ZipCodeDomain

internal class UpdateZipCodeAction(
    private val presenter: ShippingQueryPresenterImpl,
    private val zipCode: String,
    private val includeDiscounts: Boolean,
) : (List<*>) -> Unit {
    override fun invoke(list: List<*>) {
        presenter.updatePostalCodeUseCase.execute(
            zipCode,
            includeDiscounts,
            list.first() as ZipCodeDomain
        )
        presenter.onUpdated?.invoke()
    }
}
