/*
 * Callbacks the installment presenter drives: visibility, the minimum in cents, and launching the
 * simulation.
 */
package productdetail

interface InstallmentView {
    fun hideInstallments()
    fun showInstallments()
    fun getMinInstallmentValue(): Int
    fun openSimulateInstallments(valueInCents: Int, skuChild: String, sellerId: String)
}
