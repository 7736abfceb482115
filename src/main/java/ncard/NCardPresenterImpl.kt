package ncard

import app.util.formatPrice
import br.com.talbetra.ncard.NCARD_APPROVED
import br.com.talbetra.ncard.NCARD_PRE_APPROVED
import br.com.talbetra.ncard.NCARD_SURPRISED
import br.com.talbetra.ncard.repository.NcardLandingpageRepository
import br.com.talbetra.ncard.usecase.NcardStatusUseCase
import io.reactivex.disposables.CompositeDisposable
import talbetra.com.napps.pdp.domain.PriceDomain

/**
 * Shows the N card price of the selected SKU and the button that fits the customer's card status.
 */
class NCardPresenterImpl(
    private val view: NCardView,
    private val repository: NcardLandingpageRepository,
    private val statusUseCase: NcardStatusUseCase
) : NCardPresenter {

    private val disposables = CompositeDisposable()

    override fun bindPrice(price: PriceDomain) {
        // A price without an N card value has nothing to offer.
        if (price.ncardInCents <= 0) {
            view.hideView()
            return
        }

        val installment = price.ncardInstallment
        val installmentValue = formatPrice(installment.installmentAmountInCents)
        if (price.ncardInCents < price.saleInCents) {
            view.showDiscount(formatPrice(price.saleInCents - price.ncardInCents))
            // showInstallments also shows the module again; the text then gets the N card price.
            view.showInstallments(installment.numberOfInstallments, installmentValue)
            view.showInstallmentsWithPrice(formatPrice(price.ncardInCents), installment.numberOfInstallments, installmentValue)
        } else {
            view.hideDiscount()
            view.showInstallments(installment.numberOfInstallments, installmentValue)
        }

        disposables.add(
            repository.ncardUserStatus()
                .map { statusUseCase.execute(it.preApproved, it.ncardStatus) }
                .subscribe({ status ->
                    when (status) {
                        NCARD_APPROVED -> view.showHaveOneButton()
                        NCARD_PRE_APPROVED, NCARD_SURPRISED -> view.showPreApproved(status)
                        else -> view.showRequestButton()
                    }
                }, { view.hideButton() })
        )
    }

    override fun unBind() {
        disposables.clear()
    }
}
