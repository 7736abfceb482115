/*
 * Calls CardInputFormPresenter makes on the card payment screen when switching between one and two
 * cards, and when the next button submits the form shown.
 */
package cardinput

import creditcard.CreditCardData

interface CardInputFormView {
    fun fillUniqueCard()
    fun showSingleCard(first: CreditCardData)
    fun showNoCards()
    fun clearFirstCardInput()
    fun fillFirstCard()
    fun selectFirstCardToggle()
    fun showTwoCardsDialog()
    fun showTwoCards(fillFields: List<CreditCardData>)
    fun showSecondCardForm()
    fun showSecondCardWarning(code: Int, warning: String)
    fun clearUniqueCardInput()
    fun selectSecondCardToggle()
    fun clearSecondCardInput()
    fun hideLoading()
    fun finishWithSuccess()
    fun showCardSummary(creditCard: CreditCardData)
    fun showError()
    fun showLoading()
    /**
     * Called right after the presenter clears the accepted cards.
     */
    fun startMultipleCards()
    fun fillSecondCard()
}
