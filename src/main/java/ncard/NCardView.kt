package ncard

/**
 * The product page's N card module as its presenter sees it: the discount, the installments and
 * the action button that fits the customer's card status.
 */
interface NCardView {

    fun hideView()

    fun showDiscount(discount: String)

    fun hideDiscount()

    fun showInstallments(installments: Int, installmentValue: String)

    fun showInstallmentsWithPrice(ncardInCentsValue: String, installments: Int, installmentValue: String)

    fun showRequestButton()

    fun showPreApproved(nCardStatus: String?)

    fun showHaveOneButton()

    fun hideButton()
}
