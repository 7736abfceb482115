/*
 * View contract the installments presenter drives: fill the row with a count and a price, or hide
 * it.
 */
package app.pdp.installments

interface InstallmentsView {

    fun showInstallments(numberOfInstallments: Int, installmentValue: String)

    fun hideInstallments()
}
