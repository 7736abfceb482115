/*
 * Custom ConstraintLayout that shows a checkout address and implements AddressInfoViewContract.
 * bindAddress hands the enable flag and the address to the injected presenter, then fills the
 * district and city, zip code and recipient lines itself. The contract methods show or hide the
 * store name and a block of extra info, and pick one of two street formats. setStoreName only
 * forwards to the presenter.
 */
package talbetra.com.napps.checkout.address.info

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import br.com.talbetra.remoteconfig.RemoteConfig
import br.com.talbetra.ui.hide
import br.com.talbetra.ui.show
import com.shoestock.R
import talbetra.com.napps.model.checkout.Address
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.core.parameter.parametersOf
import tf.AddressInfoPresenter
import tf.AddressInfoViewContract

class AddressInfoView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs, 0),
    AddressInfoViewContract, KoinComponent {

    // Resolved on first use; the view itself is handed to the presenter definition as its
    // injection parameter.
    private val presenter: AddressInfoPresenter by inject { parametersOf(this@AddressInfoView) }
    /**
     * Only read in showZenmeroInfo, for the disclaimer text.
     */
    private val remoteConfig: RemoteConfig by inject()

    /**
     * Each lookup runs once, on first access, which comes after init has inflated the layout; the
     * found view is then cached.
     */
    private val tv_address_district_city by lazy { findViewById<TextView>(R.id.tv_address_district_city) }
    private val tv_address_zip_code by lazy { findViewById<TextView>(R.id.tv_address_zip_code) }
    private val tv_address_recipient_name by lazy { findViewById<TextView>(R.id.tv_address_recipient_name) }
    private val tv_store_name by lazy { findViewById<TextView>(R.id.tv_store_name) }
    private val tv_zenmero_title by lazy { findViewById<TextView>(R.id.tv_zenmero_title) }
    private val iv_zenmero_logo by lazy { findViewById<ImageView>(R.id.iv_zenmero_logo) }
    private val tv_address_info by lazy { findViewById<TextView>(R.id.tv_address_info) }
    private val tv_address_street_number by lazy { findViewById<TextView>(R.id.tv_address_street_number) }

    init {
        // Inflating in init makes the view references usable by every method below.
        inflate(context, R.layout.address_view, this)
    }

    /**
     * The flag goes to the presenter before the address is assigned. The three texts below are set
     * whether or not the info block is visible.
     */
    fun bindAddress(address: Address, isZenmeroOromoEnabled: Boolean){
        presenter.setZenmeroEnabled(isZenmeroOromoEnabled)
        presenter.address = address
        // Arguments fill the resource's placeholders in order: neighborhood, city, state.
        tv_address_district_city.text = resources.getString(R.string.collect_on_zenmero_district_city, address.neighborhood, address.city, address.state)
        tv_address_zip_code.text = resources.getString(R.string.collect_on_zenmero_zip_code, address.zipCode)
        tv_address_recipient_name.text = resources.getString(R.string.collect_on_zenmero_recipient_name, address.recipientName)
    }

    /**
     * A null name or code is still passed to string formatting, where %s renders it as the text
     * "null".
     */
    override fun showStoreName(name: String?, code: String?) {
        tv_store_name.show()
        tv_store_name.text = resources.getString(R.string.collect_on_zenmero_store_name, name, code)
    }

    override fun hideStoreName() {
        tv_store_name.hide()
    }

    override fun showZenmeroInfo() {
        tv_zenmero_title.show()
        iv_zenmero_logo.show()
        tv_address_recipient_name.show()
        tv_address_info.show()
        // String.replace swaps every literal "{storeName}" for the app label, so "Pick up at
        // {storeName}" becomes "Pick up at " plus the label.
        tv_address_info.text = remoteConfig.collectOnZenmeroDisclaimer().replace("{storeName}", resources.getString(R.string.app_label))
    }

    /**
     * Not part of the contract; whether the store name is shown is left to the presenter.
     */
    fun setStoreName(address: Address) {
        presenter.setStoreName(address)
    }

    /**
     * Hides the same four views showZenmeroInfo shows; the recipient text set in bindAddress stays
     * but is invisible.
     */
    override fun hideZenmeroInfo() {
        tv_zenmero_title.hide()
        iv_zenmero_logo.hide()
        tv_address_recipient_name.hide()
        tv_address_info.hide()
    }

    /**
     * Shares its TextView with setStreetTypeNameNumber, so whichever runs last sets the text.
     */
    override fun setStreetNameNumber(address: Address) {
        tv_address_street_number.text = resources.getString(R.string.collect_on_zenmero_street_number, address.streetName, address.streetNumber)
    }

    /**
     * Same target as setStreetNameNumber, with the street type added as the first format argument.
     */
    override fun setStreetTypeNameNumber(address: Address) {
        tv_address_street_number.text = resources.getString(R.string.collect_on_zenmero_type_street_number,address.streetType, address.streetName, address.streetNumber)
    }
}
