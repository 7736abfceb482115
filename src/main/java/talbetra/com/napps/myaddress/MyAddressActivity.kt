/*
 * Hosts an AddressFormView in mAddressViewContainer, filled with the address from EXTRA_ADDRESS,
 * or empty when the extra is absent, and sets the title, remove button and main-address warning to
 * match. MyAddressPresenter does the network work and calls back into this activity through
 * showLoading, hideLoading, finishWithAddress and showSaveError. The presenter is built in init
 * from the current mRestClient, so a later change to that field doesn't reach it.
 */
package talbetra.com.napps.myaddress

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import address.AddressFormView
import com.shoestock.R
import talbetra.com.napps.core.BaseActivity
import talbetra.com.napps.core.BaseContract
import talbetra.com.napps.model.api.RestClient
import talbetra.com.napps.model.checkout.Address

/**
 * Form for a new address or for the one passed as EXTRA_ADDRESS; save and remove go through
 * MyAddressPresenter and finish with RESULT_OK. The main address can't be removed.
 */
open class MyAddressActivity : BaseActivity(), BaseContract.BaseView {

    @JvmField
    var mRestClient: RestClient? = null

    @JvmField
    var mIsFromCheckout = false

    @JvmField
    var mAddressViewContainer: FrameLayout? = null

    @JvmField
    var mSaveButton: View? = null

    @JvmField
    var mRemoveButton: View? = null

    @JvmField
    var mExcludeMainAddressWarning: TextView? = null

    @JvmField
    var mAddress: Address? = null

    lateinit var mAddressForm: AddressFormView

    lateinit var mPresenter: MyAddressPresenter

    override fun init() {
        super.init()
        // A missing extra yields null, which the nullable cast lets through and which selects the
        // new-address branch below; an extra of another type would throw ClassCastException here.
        mAddress = intent.getSerializableExtra(EXTRA_ADDRESS) as Address?
        mPresenter = MyAddressPresenter(mRestClient, this)
        mAddressForm = AddressFormView(this)
        // Clearing first keeps the container at exactly one form if init runs again.
        mAddressViewContainer?.removeAllViews()
        mAddressViewContainer?.addView(mAddressForm)
        setToolbarIconClose(getString(R.string.style_toolbar_default))
        val address = mAddress
        if (address == null) {
            setTitle(R.string.title_new_address)
            mRemoveButton?.visibility = View.GONE
            mExcludeMainAddressWarning?.visibility = View.GONE
        } else {
            setTitle(R.string.title_edit_address)
            // The form edits the given address, so its id goes back with the update.
            mAddressForm.currentAddress = address
            mAddressForm.showAddress(address)
            // For an existing address these two views always take opposite visibilities: a main
            // address hides remove and shows the warning, and any other address does the reverse.
            mRemoveButton?.visibility = if (address.isMainAddress) View.GONE else View.VISIBLE
            mExcludeMainAddressWarning?.visibility = if (address.isMainAddress) View.VISIBLE else View.GONE
        }
    }

    /**
     * Saved or removed: the list that opened this screen gets RESULT_OK, with the saved address.
     */
    fun finishWithAddress(address: Address?) {
        // Uses the same key the screen was opened with, so the caller reads the result back with
        // EXTRA_ADDRESS. The value is whatever the presenter received from the server.
        setResult(Activity.RESULT_OK, Intent().putExtra(EXTRA_ADDRESS, address))
        finish()
    }

    fun showSaveError(message: String?) {
        // A null message, which the presenter sends when the server gave no error entries, falls
        // back to the generic network error text. The dialog's only button just dismisses it.
        createDialog(getString(R.string.warning_title), message ?: getString(R.string.network_error))
            .setPositiveButton(android.R.string.ok, null)
            .show()
    }

    override fun showLoading() {
        mAddressForm.showLoading()
    }

    override fun hideLoading() {
        mAddressForm.hideLoading()
    }

    /**
     * Overriding finish gives every exit the slide-down animation, including the one from
     * finishWithAddress.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.transition_none, R.anim.transition_out_down)
    }

    override fun screenOtherDimensions(): ArrayList<String> = arrayListOf("", "", "", "")

    override fun pageLocation(): String = this::class.simpleName ?: ""

    override fun screenClass(): String = ""

    override fun pageType(): String = ""

    /**
     * The analytics path depends on whether the screen was reached from checkout or from the
     * account's address list.
     */
    override fun screenName(): String =
        if (mIsFromCheckout) "/checkout/finalizar_pedido/endereco/editar" else "/minhaconta/meus_enderecos/editar"

    companion object {
        const val EXTRA_ADDRESS = "talbetra.com.napps.myaddress.EXTRA_ADDRESS"
    }
}
