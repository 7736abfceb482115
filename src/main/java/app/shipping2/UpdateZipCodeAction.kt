package app.shipping2

import br.com.talbetra.model.domain.postalcode.ZipCodeDomain
import ef.w_2

internal class UpdateZipCodeAction(
    private val presenter: ShippingPresenter3,
    private val zipCode: String,
    private val includeDiscounts: Boolean,
) : (List<*>) -> Unit {
    /**
     * Saves the code before notifying onUpdated. The cast throws if the element is not a
     * ZipCodeDomain.
     */
    override fun invoke(list: List<*>) {
        presenter.updatePostalCodeUseCase.execute(
            zipCode,
            includeDiscounts,
            w_2.w(list) as ZipCodeDomain
        )
        presenter.onUpdated?.invoke()
    }
}
