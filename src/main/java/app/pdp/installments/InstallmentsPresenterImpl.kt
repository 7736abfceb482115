/*
 * Decides whether the installments row is shown and formats the price it displays.
 */
package app.pdp.installments

import app.util.formatPrice
import br.com.talbetra.model.domain.product.InstallmentDomain

class InstallmentsPresenterImpl(private val mView: InstallmentsView) : InstallmentsPresenter {

    override fun present(installments: InstallmentDomain?) {
        // The row is hidden when data is missing, the price is zero or less, or there are fewer
        // than two installments; for example, 3 installments at 15000 cents are shown and 1 is
        // hidden.
        if (installments == null || installments.fullPriceInCents <= 0 || installments.numberOfInstallments <= 1) {
            mView.hideInstallments()

        } else {
            // The full price in cents is what gets formatted and passed on.
            val price = formatPrice(installments.fullPriceInCents)

            mView.showInstallments(installments.numberOfInstallments, price)
        }
    }
}
