/*
 * Contract through which installment data, possibly null, reaches a presenter.
 */
package app.pdp.installments

import br.com.talbetra.model.domain.product.InstallmentDomain

interface InstallmentsPresenter {

    fun present(installments: InstallmentDomain?)
}
