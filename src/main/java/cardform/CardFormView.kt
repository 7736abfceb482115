/*
 * Calls a card form makes on its screen: brand flag, installment list and choice, promotion,
 * per-field errors, loading, and the CardFormState it reports to the hosting screen.
 */
package cardform

import cardstate.CardFormState

interface CardFormView {
    fun hideCardFlag()
    fun focusCardNumber()
    fun showFirstCardWarning(warning: String)
    fun showCardFlag(drawableId: Int)
    fun showPromoDiscount(priceDiscount: Int, installments: Int)
    fun hidePromoDiscount()
    fun renderState(viewState: CardFormState)
    fun goBack()
    fun setInstallments(installments: List<Installment>)
    fun setInstallmentSelected(position: Int)
    fun setPaymentValueAmount(value: Int)
    fun showError()
    /**
     * Each FieldError keys its field the way the form names it, e.g. "cardNumber".
     */
    fun setError(fieldErrors: List<FieldError>)
    fun showLoading()
    fun hideLoading()
    fun showSecondCardMessage(missingPrice: Int, warning: String)
}
