/*
 * Screen where the user picks a pickup store and enters receiver data, acting as the
 * ChooseStoreView of an injected ChooseStorePresenter. onCreate sets up the layout, toolbar and
 * status bar, sends analytics, asks the presenter to load states, and routes the continue button
 * to the presenter. The presenter then drives the screen through the overridden view methods: it
 * shows lists, loading, empty or error states, toggles the continue button, and reads back the
 * selected store and receiver data. When the presenter calls confirmStoreInfo, the chosen info
 * goes back to the caller as an OK result and the screen closes.
 */
package talbetra.com.napps.checkout.shipping.zenmero.choosestoreaddress

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.ProgressBar

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar

import br.com.talbetra.analytics.BaseAnalytics
import br.com.talbetra.core.extensions.hideKeyboard
import br.com.talbetra.feature_pickup_store.model.CollectOnZenmeroInfo
import br.com.talbetra.feature_pickup_store.model.ReceiverData
import br.com.talbetra.feature_pickup_store.model.StoreDomain
import br.com.talbetra.feature_pickup_store.model.toDomain
import br.com.talbetra.feature_pickup_store.model.toViewModel
import br.com.talbetra.feature_pickup_store.presentation.ChooseReceiverView
import br.com.talbetra.feature_pickup_store.presentation.ChooseStoreAddressView
import br.com.talbetra.ui.custom.customview.NStyleButton
import br.com.talbetra.ui.custom.manager.PropertiesManager
import br.com.talbetra.ui.hide
import br.com.talbetra.ui.setColorCompatibility
import br.com.talbetra.ui.show
import br.com.talbetra.uicomponents.alert.show
import br.com.talbetra.uicomponents.choosestore.ChooseStoreRadioView
import br.com.talbetra.upsell.carousel.view.ContinueClickListener

import choosestore.ChooseStoreAnalytics
import choosestore.ChooseStorePresenter
import choosestore.ChooseStoreView

import com.shoestock.R

import talbetra.com.napps.core.disable
import talbetra.com.napps.core.enable
import talbetra.com.napps.view.EmptyView

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.core.parameter.parametersOf

class ChooseStoreActivity : AppCompatActivity(), KoinComponent, ChooseStoreView {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * Built lazily on first access, which here is the getStates call in onCreate, and receives
     * this activity as its view.
     */
    val presenter: ChooseStorePresenter by inject { parametersOf(this) }

    /**
     * Every view is looked up lazily on first use, so none may be touched before setContentView
     * runs in onCreate.
     */
    private val choose_store_root by lazy { findViewById<View>(R.id.choose_store_root) }
    private val root_layout by lazy { findViewById<View>(R.id.root_layout) }
    private val choose_store_toolbar by lazy { findViewById<Toolbar>(R.id.choose_store_toolbar) }
    private val choose_store_address_chooseStoreAddressView by lazy { findViewById<ChooseStoreAddressView>(R.id.choose_store_address_chooseStoreAddressView) }
    private val choose_store_chooseStoreRadioView by lazy { findViewById<ChooseStoreRadioView>(R.id.choose_store_chooseStoreRadioView) }
    private val choose_store_chooseReceiverView by lazy { findViewById<ChooseReceiverView>(R.id.choose_store_chooseReceiverView) }
    private val choose_store_progressBar by lazy { findViewById<ProgressBar>(R.id.choose_store_progressBar) }
    private val choose_store_empty_view by lazy { findViewById<EmptyView>(R.id.choose_store_empty_view) }
    private val continue_button by lazy { findViewById<NStyleButton>(R.id.continue_button) }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        setContentView(R.layout.activity_choose_store)

        configureToolbar()
        setupStatusBarColor()

        BaseAnalytics.sendAnalytics(ChooseStoreAnalytics)

        // Starts the first data load. The empty view's retry action repeats this same call.
        presenter.getStates()

        // Gives focus to the root container, so no field inside the layout holds focus when the
        // screen opens.
        choose_store_root.requestFocus()
        continue_button.setOnClickListener(ContinueClickListener(presenter))
    }

    override fun showStoresList(stores: List<StoreDomain>) {
        // Maps domain stores to view models for the radio list. Each selection made there notifies
        // the presenter.
        choose_store_chooseStoreRadioView.bind(stores.map { it.toViewModel() }).onStoreSelected {
            presenter.storeSelected()
        }
    }

    override fun selectedStore(): StoreDomain {
        // Converts the radio view's current selection back to the domain type that the presenter
        // works with.
        return choose_store_chooseStoreRadioView.selectedStore().toDomain()
    }

    override fun receiverData(): ReceiverData = choose_store_chooseReceiverView.getReceiverData()

    override fun confirmStoreInfo(collectOnZenmeroInfo: CollectOnZenmeroInfo) {
        // The caller must read the result under the EXTRA_COLLECT_ON_ZENMERO key. The result is
        // set before finish, so it is delivered when the screen closes.
        setResult(
            Activity.RESULT_OK,
            Intent().putExtra("EXTRA_COLLECT_ON_ZENMERO", collectOnZenmeroInfo)
        )
        finish()
    }

    override fun showLayout() {
        // Forwards every callback from the address view to the presenter unchanged.
        choose_store_address_chooseStoreAddressView.bind {
            presenter.handleCallBack(it)
        }
    }

    override fun showLoading() {
        choose_store_progressBar.show()
    }

    override fun hideLoading() {
        choose_store_progressBar.hide()
    }

    override fun showEmptyView() {
        choose_store_empty_view.apply {
            setTitle(R.string.ops_title)
            setMessage(R.string.network_error)
            // The retry action re-runs the initial state load.
            setAction(R.string.try_again, 0) {
                presenter.getStates()
            }
            visibility = View.VISIBLE
        }
    }

    override fun hideEmptyView() {
        choose_store_empty_view.visibility = View.GONE
    }

    override fun showStoresError() {
        val title = getString(R.string.ops_title)
        val message = getString(R.string.network_error)
        val positive = getString(R.string.try_again)
        val negative = getString(R.string.dialog_cancel)
        AlertDialog.Builder(this, R.style.DialogTheme).show(
            title,
            message,
            positive,
            {
                // The positive choice reloads stores through the address view itself instead of
                // calling the presenter.
                choose_store_address_chooseStoreAddressView.reloadStores()
            },
            negative,
            {
                // The negative choice leaves the screen just as the back button would.
                onBackPressed()
            },
            true
        )
    }

    override fun hideKeyboard() {
        hideKeyboard(root_layout)
    }

    override fun disableContinueButton() {
        continue_button.disable()
        // The enabled flag and the visual style are switched together, using style names kept in
        // string resources.
        continue_button.setStyle(getString(R.string.style_button_disable))
    }

    override fun enableContinueButton() {
        continue_button.enable()
        continue_button.setStyle(getString(R.string.style_button_enable))
    }

    private fun configureToolbar() {
        setSupportActionBar(choose_store_toolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
            title = getString(R.string.title_choose_store)
        }
        // Tints the up arrow white once the toolbar has been installed as the action bar.
        choose_store_toolbar.navigationIcon?.setColorCompatibility(Color.WHITE)
    }

    private fun setupStatusBarColor() {
        // The status bar color comes from the runtime property secondaryColor instead of a theme
        // resource.
        val color = PropertiesManager.getsInstance(this).getPropertyColor("secondaryColor")
        window.statusBarColor = color
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The toolbar's up arrow acts like the back button, and returning true marks the click
            // as handled.
            android.R.id.home -> {
                onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

}
