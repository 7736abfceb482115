/*
 * Shows the user's saved addresses, either for checkout or for account management, and can return
 * the chosen Address to the caller. onCreate reads the checkout flag and the preselected address
 * id from the extras, and only then does init style the screen, block screenshots and set up the
 * AddressListView. The list view calls back through AddressListListener to open the login or
 * address editor screens. Both are started with result launchers: a successful login reloads the
 * list, and a successful edit ends this screen through finishWithSelectedAddress.
 */
package talbetra.com.napps.address.list

import android.app.Activity
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.widget.RelativeLayout
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityOptionsCompat
import androidx.viewbinding.ViewBindings
import br.com.talbetra.ui.custom.customview.NStyleButton
import com.shoestock.R
import databinding.ActivityCheckoutAddressBinding
import talbetra.com.napps.core.BaseActivity
import talbetra.com.napps.core.blockScreenshot
import talbetra.com.napps.core.unblockScreenshot
import talbetra.com.napps.login.ChooseLoginActivity_
import talbetra.com.napps.model.checkout.Address
import talbetra.com.napps.myaddress.MyAddressActivity_

class AddressListActivity : BaseActivity(), AddressListListener {

    companion object {
        /**
         * Has the same value as Activity.RESULT_CANCELED, so callers see "no new address chosen"
         * as a cancel.
         */
        const val DEFAULT_RESULT = 0
    }

    // Inflates the layout and binds its required views
    private val binding: ActivityCheckoutAddressBinding by lazy(LazyThreadSafetyMode.NONE) {
        val view = layoutInflater.inflate(R.layout.activity_checkout_address, null, false)
        // Tracks which lookup is pending, so the exception names the first required view that was
        // not found.
        var missingId = R.id.address_list_view
        val addressList = ViewBindings.findChildViewById<AddressListView_>(view, R.id.address_list_view)
        if (addressList != null) {
            missingId = R.id.checkout_address_select_btn
            val selectButton = ViewBindings.findChildViewById<NStyleButton>(view, R.id.checkout_address_select_btn)
            if (selectButton != null) {
                return@lazy ActivityCheckoutAddressBinding(view as RelativeLayout, addressList, selectButton)
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    val addressListView: AddressListView by lazy { binding.addressListView }

    val checkoutButton: NStyleButton by lazy { binding.checkoutAddressSelectBtn }

    /**
     * Assigned in init; launchLogin or openAddressEditor before init would throw
     * UninitializedPropertyAccessException.
     */
    lateinit var transitionOptions: ActivityOptionsCompat

    /**
     * Only RESULT_OK matters: after a login, the address list is fetched again. Any other result
     * is ignored.
     */
    private val loginLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        when (it.resultCode) {
            Activity.RESULT_OK -> addressListView.getAddresses()
        }
    }
    /**
     * A successful return from the address editor closes this screen at once with the current
     * selection.
     */
    private val addressLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        when (it.resultCode) {
            Activity.RESULT_OK -> finishWithSelectedAddress()
        }
    }

    var isFromCheckout = false
    var selectedAddressId = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.rootView)
        // The extras must be read before init, because init uses isFromCheckout and
        // selectedAddressId. Without extras both keep their defaults, false and "".
        intent?.extras?.let {
            isFromCheckout = it.getBoolean("KEY_IS_FROM_CHECKOUT")
            selectedAddressId = it.getString("KEY_SELECTED_ADDRESS_ID", "")
        }

        init()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Undoes the blockScreenshot call made in init.
        unblockScreenshot()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Reports the menu as shown without inflating any items.
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // Home closes the screen, but the item is still passed on to the superclass.
            android.R.id.home -> finish()
        }

        return super.onOptionsItemSelected(item)
    }

    override fun launchLogin() {
        loginLauncher.launch(
            ChooseLoginActivity_.ChooseLoginActivityBuilder(this).get(),
            transitionOptions
        )
    }

    override fun finishWithSelectedAddress() {
        // RESULT_OK is sent only when an address is selected and its id differs from the one
        // passed in. For example, launched with id "7", choosing address "7" again yields
        // DEFAULT_RESULT, while choosing "9" returns that Address.
        if (addressListView.selectedAddressView != null &&
            selectedAddressId != addressListView.selectedAddressView.address.id
        ) {
            // The Address goes into this activity's own launch intent, which is then handed back
            // as the result data.
            intent.putExtra("talbetra.com.napps.myaddress.EXTRA_ADDRESS", addressListView.selectedAddressView.address)
            setResult(Activity.RESULT_OK, intent)
        } else {
            setResult(DEFAULT_RESULT)
        }
        finish()
    }

    override fun finish() {
        super.finish()
        // Applied after every finish, so the screen always leaves with the slide-down animation.
        overridePendingTransition(R.anim.transition_none, R.anim.transition_out_down)
    }

    override fun init() {
        super.init()

        transitionOptions = ActivityOptionsCompat.makeCustomAnimation(
            this, R.anim.transition_in_up, R.anim.transition_none
        )

        // Blocks screenshots while this screen is alive, since it shows personal address data.
        blockScreenshot()

        // The title and the button style follow the checkout flag; the buy-button style is used
        // only in checkout.
        if (isFromCheckout) {
            setTitle(R.string.title_checkout_address)
            checkoutButton.setStyle(getString(R.string.style_buy_button))
        } else {
            setTitle(R.string.title_my_address)
            checkoutButton.setStyle(getString(R.string.style_action_button_text_white))
        }

        setToolbarIconClose(getString(R.string.style_toolbar_default))
        val listView = addressListView
        // The selection, listener and checkout flag are set before getAddresses, so the loaded
        // list can mark the preselected address and call back.
        listView.selectedAddressId = selectedAddressId
        listView.listener = this
        listView.isFromCheckout = isFromCheckout
        listView.getAddresses()
        checkoutButton.setOnClickListener { finishWithSelectedAddress() }
    }

    override fun openAddressEditor(address: Address?) {
        val i = MyAddressActivity_.IntentBuilder(this)
            .extra("talbetra.com.napps.myaddress.EXTRA_ADDRESS", address)
            .setFromCheckout(isFromCheckout)
            .get()

        addressLauncher.launch(i, transitionOptions)
    }

    override fun markScreenLoaded() {
        addressListView.setScreenLoaded(true)
    }

    /**
     * Reports four empty extra dimensions.
     */
    override fun screenOtherDimensions(): ArrayList<String> = arrayListOf("", "", "", "")

    /**
     * Uses the runtime class name, falling back to "" when there is none.
     */
    override fun pageLocation(): String = this::class.simpleName ?: ""

    override fun screenClass(): String = ""

    override fun pageType(): String = ""

    override fun screenName(): String {
        // The reported screen path depends on whether the list was opened from checkout.
        return if (isFromCheckout)
            "/checkout/finalizar_pedido/endereco"
        else "/minhaconta/meus_enderecos"
    }
}
