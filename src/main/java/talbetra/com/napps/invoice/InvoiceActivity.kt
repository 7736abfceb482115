package talbetra.com.napps.invoice

import android.app.Activity
import android.widget.RadioButton
import android.widget.RelativeLayout
import talbetra.com.napps.core.BaseActivity
import talbetra.com.napps.core.BaseContract
import talbetra.com.napps.core.BasePresenter
import talbetra.com.napps.model.Invoice
import talbetra.com.napps.model.api.RestClient

/**
 * Asks for the invoice of order orderId as a physical or a moral person. InvoiceActivity_ binds the
 * views and calls onSendInvoiceClicked; a sent request ends the screen with RESULT_OK.
 */
open class InvoiceActivity : BaseActivity(), BaseContract.BaseView {

    @JvmField
    var orderId: String? = null

    @JvmField
    var invoicePhysicalPerson: RadioButton? = null

    @JvmField
    var invoiceMoralPerson: RadioButton? = null

    @JvmField
    var invoiceAddressContainer: RelativeLayout? = null

    fun onSendInvoiceClicked() {
        val invoice = Invoice()
        invoice.orderCode = orderId
        invoice.personType = if (invoiceMoralPerson?.isChecked == true) "MORAL" else "PHYSICAL"
        val presenter = InvoicePresenter(mApi, this)
        presenter.execute(mApi.getServices()!!.requestInvoice(orderId, invoice))
    }

    override fun showLoading() {
        // The form has no progress view.
    }

    override fun hideLoading() {
        // The form has no progress view.
    }

    override fun pageType(): String = ""

    override fun screenName(): String = ""

    override fun pageLocation(): String = this::class.simpleName ?: ""

    override fun screenClass(): String = ""

    override fun screenOtherDimensions(): ArrayList<String> = arrayListOf("", "", "", "")

    class InvoicePresenter(api: RestClient, view: InvoiceActivity) : BasePresenter<Invoice, InvoiceActivity>(api, view) {

        override fun handleResponse(result: Invoice?) {
            mView.setResult(Activity.RESULT_OK)
            mView.finish()
        }

        override fun handleResponseError(errorResult: Invoice?) {
            mView.showNetworkError(mRequestId)
        }
    }
}
