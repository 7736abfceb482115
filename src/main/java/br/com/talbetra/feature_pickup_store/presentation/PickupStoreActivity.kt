/*
 * Lets the user pick a pickup store from two tabbed lists or from a map screen, and returns the
 * choice to the calling activity. onCreate inflates the binding, registers the page listener, then
 * puts two fragments into a ViewPager2 with tab titles. When Continue is pressed, the visible
 * fragment supplies the selected store and receiver, and the presenter validates them.
 * confirmStoreInfo then sets RESULT_OK with the info and finishes. The map screen is launched
 * through MapResultContract; a non-null result finishes this activity the same way, while the
 * fragment callbacks toggle the progress overlay, retry alert and Continue button.
 */
package br.com.talbetra.feature_pickup_store.presentation

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.activity.result.contract.ActivityResultContract
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.viewpager2.widget.ViewPager2

import br.com.talbetra.analytics.BaseAnalytics
import br.com.talbetra.feature_pickup_store.NearestStoresFragment
import br.com.talbetra.feature_pickup_store.OtherStoresFragment
import br.com.talbetra.feature_pickup_store.R
import br.com.talbetra.feature_pickup_store.databinding.ActivityPickupStoreBinding
import br.com.talbetra.feature_pickup_store.listeners.OnStoreLoad
import br.com.talbetra.feature_pickup_store.listeners.OnStoreSelected
import br.com.talbetra.feature_pickup_store.listeners.RetryRequest
import br.com.talbetra.feature_pickup_store.model.CollectOnZenmeroInfo
import br.com.talbetra.feature_pickup_store.model.ReceiverData
import br.com.talbetra.feature_pickup_store.model.StoreDomain
import br.com.talbetra.feature_pickup_store.model.toDomain
import br.com.talbetra.ui.custom.manager.PropertiesManager
import br.com.talbetra.ui.disable
import br.com.talbetra.ui.enable
import br.com.talbetra.ui.hide
import br.com.talbetra.ui.show
import br.com.talbetra.uicomponents.alert.Alert
import br.com.talbetra.uicomponents.alert.tryAgain
import br.com.talbetra.uicomponents.choosestore.model.Store

import com.google.android.material.tabs.TabLayoutMediator

import java.util.ArrayList

import kotlin.LazyThreadSafetyMode

import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf

import timber.log.Timber

/**
 * Tab positions; they match the order in which initViews adds the fragments.
 */
internal const val NEARBY_STORE_SCREEN = 0
internal const val MORE_STORE_SCREEN = 1

// ViewPager2's FragmentStateAdapter tags its fragments as "f" followed by the item position.
internal fun ViewPager2.findCurrentFragment(fragmentManager: FragmentManager): Fragment? {
    // For example, currentItem 1 looks up tag "f1"; the result is null when no fragment has that
    // tag yet.
    return fragmentManager.findFragmentByTag("f${currentItem}")
}

class PickupStoreActivity : AppCompatActivity(), PickupStoreContract.View,
    OnStoreSelected, OnStoreLoad {

    /**
     * Pages in tab order; the adapter gets this same list and handleErrorRequest indexes it by
     * currentItem, so the positions must stay aligned.
     */
    private val fragments: MutableList<Fragment> by lazy { ArrayList() }
    /**
     * Cleared by the first onPageSelected call, which sends no analytics.
     */
    private var firstTime: Boolean = true
    /**
     * Retry dialog from an earlier load error; null until the first error.
     */
    private var errorAlert: AlertDialog? = null

    /**
     * Created on first access without locking; every use shown here runs in activity or view
     * callbacks.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityPickupStoreBinding.inflate(layoutInflater)
    }

    /**
     * Koin receives this activity as a parameter, so the presenter can call back the View methods.
     */
    private val presenter by inject<PickupStoreContract.Presenter> {
        parametersOf(this)
    }

    /**
     * Null when the visible page has no fragment yet or the fragment is not a
     * SelectedStoreDataProvider; in either case Continue does nothing.
     */
    private val currentFragment: SelectedStoreDataProvider?
        get() = binding
            .selectedTypeStoreViewpager
            .findCurrentFragment(supportFragmentManager) as? SelectedStoreDataProvider?

    private val titleTab: ArrayList<String> by lazy {
        // Index i labels tab i, so this order must match the fragments list.
        arrayListOf(
            getString(R.string.title_nearby_store),
            getString(R.string.title_more_store),
        )
    }

    /**
     * Registered in a property initializer so registration happens before the activity starts, as
     * the Activity Result API requires; a null result keeps the user on this screen.
     */
    val startForResult = registerForActivityResult(MapResultContract()) { storeSelected ->
        storeSelected?.let {
            finishActivity(it)
        }
    }

    /**
     * The page listener is registered before initViews sets the adapter, so the first page
     * selection is seen and consumed through firstTime.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setOnPageChangeListener()
        initViews()
    }

    /**
     * The receiver passed to analytics is null when zenmeroStore is null; the info is then
     * returned unchanged to the caller.
     */
    override fun confirmStoreInfo(collectOnZenmeroInfo: CollectOnZenmeroInfo){
        presenter.checkButtonAnalytics(collectOnZenmeroInfo.zenmeroStore?.receiver)

        finishActivity(collectOnZenmeroInfo)
    }

    /**
     * Sends a GA click event in a fixed category, using the label supplied by the caller.
     */
    override fun sendPageAnalytics(label: String){
        BaseAnalytics.sendAnalytics {
            ga {
                click {
                    category = "RetireZenmero"
                    this.label = label
                }
            }
        }
    }

    /**
     * Same pattern, but as a deliveryClick event in the delivery-options category.
     */
    override fun sendButtonAnalytics(label: String) {
        BaseAnalytics.sendAnalytics {
            ga {
                deliveryClick {
                    category = "Opcoes_Entrega"
                    this.label = label
                }
            }
        }
    }


    private fun finishActivity(info: CollectOnZenmeroInfo) {
        // The caller reads the chosen store info under EXTRA_COLLECT_ON_ZENMERO.
        setResult(
            Activity.RESULT_OK,
            Intent().putExtra(EXTRA_COLLECT_ON_ZENMERO, info)
        )
        // setResult must come before finish so the caller receives RESULT_OK.
        finish()
    }

    /**
     * If the current page is not a RetryRequest, or the index is outside the list, the failure is
     * logged and the screen closes as if back were pressed.
     */
    private fun handleErrorRequest() {
        runCatching {
            fragments[binding.selectedTypeStoreViewpager.currentItem] as RetryRequest
        }.onFailure {
            Timber.e(it)
            onBackPressed()
        }.onSuccess {
            it.retryRequest()
        }
    }

    private fun initViews() = with(binding) {
        // A missing postal code becomes an empty string before it reaches the nearest-stores
        // fragment.
        val code = intent.getStringExtra(EXTRA_POSTAL_CODE).orEmpty()

        setupToolbar()

        fragments.add(0, NearestStoresFragment.newInstance(code))
        fragments.add(1, OtherStoresFragment.newInstance())

        statusBarSetup()

        selectedTypeStoreViewpager.adapter = SelectedPickupStoreAdapter(
            supportFragmentManager,
            lifecycle,
            this@PickupStoreActivity.fragments
        )

        // i is the tab position, 0 or 1, and indexes titleTab.
        TabLayoutMediator(selectedTypeStoreTablayout, selectedTypeStoreViewpager) { tab, i ->
            tab.text = titleTab[i]
        }.attach()

        setupContinueButton()
    }

    private fun setOnPageChangeListener() = binding.selectedTypeStoreViewpager.run {
        registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // The initial page selection is not tracked
                when (firstTime) {
                    true -> {
                        firstTime = false
                    }
                    // From the second selection on, every page change, including the one from
                    // onMoreStore, is reported with its position.
                    false -> presenter.checkPageAnalytics(position)
                }
            }
        })
    }

    private fun setupContinueButton() {
        binding.continueButton.setOnClickListener {
            // The pair is destructured and cast; a provider returning other types would throw
            // ClassCastException here, and a null result skips validation.
            currentFragment?.selectedStoreData()?.let { (store, receiver) ->
                presenter.validate((store as Store).toDomain(), receiver as ReceiverData)
            }
        }
    }

    private fun setupToolbar() = with(binding.pickupStoreToolbar) {
        setSupportActionBar(this)
        supportActionBar?.run {
            setDisplayHomeAsUpEnabled(true)
            setTitle(R.string.title_toolbar)
        }
        // The toolbar arrow behaves like system back.
        setNavigationOnClickListener {
            onBackPressed()
        }
    }

    private fun statusBarSetup() {
        // The status bar takes the color configured under the "secondaryColor" property.
        window.statusBarColor = PropertiesManager
            .getsInstance(this)
            .getPropertyColor("secondaryColor")
    }

    override fun onMap(stores: List<StoreDomain>) {
        // The map screen receives the whole list, and its result arrives in startForResult.
        startForResult.launch(stores)
    }

    override fun onMoreStore() {
        // Switches to the other-stores tab, the same index as MORE_STORE_SCREEN.
        binding.selectedTypeStoreViewpager.currentItem = 1
    }

    override fun onStoreUnselect() {
        // The button is disabled and restyled together, so its look matches its state.
        binding.continueButton.apply {
            disable()
            setStyle(getString(R.string.style_button_disable))
        }
    }

    override fun onStoreSelect() {
        binding.continueButton.apply {
            enable()
            setStyle(getString(R.string.style_button_enable))
        }
    }

    override fun onLoadStores() {
        binding.progressBarFrameLayout.show()
    }

    /**
     * An alert already on screen is shown again; otherwise a new alert is created whose retry
     * action calls handleErrorRequest.
     */
    override fun onLoadStoresError() {
        binding.progressBarFrameLayout.hide()
        if (errorAlert?.isShowing == true) {
            errorAlert?.show()
        } else {
            errorAlert = Alert.create(this).tryAgain { handleErrorRequest() }
        }
    }

    override fun onLoadStoresSuccess() {
        binding.progressBarFrameLayout.hide()
    }

    inner class MapResultContract : ActivityResultContract<List<StoreDomain>, CollectOnZenmeroInfo?>() {
        override fun createIntent(
            context: Context,
            input: List<StoreDomain>
        ) = Intent(context, PickupStoreMapActivity::class.java).apply {
            // Copied into an ArrayList because putExtra needs a Serializable list type.
            putExtra(EXTRA_STORE_LIST, ArrayList(input))
        }

        override fun parseResult(
            resultCode: Int,
            intent: Intent?
        ): CollectOnZenmeroInfo? = when {
            // A non-OK code, a missing extra or an extra of another type all yield null.
            resultCode == Activity.RESULT_OK -> intent?.getSerializableExtra(EXTRA_STORE_SELECTED)
                    as? CollectOnZenmeroInfo
            else -> null
        }
    }

    companion object {
        /**
         * Intent keys shared with the caller and the map activity.
         */
        const val EXTRA_POSTAL_CODE = "EXTRA_POSTAL_CODE"
        const val EXTRA_STORE_LIST = "EXTRA_STORE_LIST"
        const val EXTRA_STORE_SELECTED = "EXTRA_STORE_SELECTED"
        const val EXTRA_COLLECT_ON_ZENMERO = "EXTRA_COLLECT_ON_ZENMERO"
        const val CHOOSE_STORE_REQUEST_CODE = 1432
    }
}
