/*
 * Shows stores near a postal code in a sortable list and reports each loading state to its host
 * activity through listener callbacks. The postal code comes from the fragment arguments, and the
 * presenter is injected with this fragment as its view. The first load runs in onViewCreated with
 * the default sort; retries also use that sort, and choosing an option in the combo box reloads
 * with the chosen one. The presenter's view callbacks swap between a loading state, the list group
 * and a message container used for empty and error states.
 */
package br.com.talbetra.feature_pickup_store

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import br.com.talbetra.analytics.BaseAnalytics
import br.com.talbetra.feature_pickup_store.databinding.FragmentNearestStoresBinding
import br.com.talbetra.feature_pickup_store.listeners.OnStoreLoad
import br.com.talbetra.feature_pickup_store.listeners.OnStoreSelected
import br.com.talbetra.feature_pickup_store.listeners.RetryRequest
import br.com.talbetra.feature_pickup_store.model.ReceiverData
import br.com.talbetra.feature_pickup_store.model.StoreDomain
import br.com.talbetra.feature_pickup_store.model.toViewModel
import br.com.talbetra.feature_pickup_store.presentation.SelectedStoreDataProvider
import br.com.talbetra.ui.hide
import br.com.talbetra.ui.isVisible
import br.com.talbetra.ui.show
import br.com.talbetra.ui.utils.viewBinding
import br.com.talbetra.uicomponents.choosestore.model.Store
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf
import timber.log.Timber
import kotlin.Pair

class NearestStoresFragment : Fragment(R.layout.fragment_nearest_stores), NearestStoresContract.View,
    RetryRequest, SelectedStoreDataProvider {

    private val binding by viewBinding { FragmentNearestStoresBinding.bind(it) }
    /**
     * Koin passes this fragment as a parameter, so the presenter gets it as its view.
     */
    private val presenter: NearestStoresContract.Presenter by inject { parametersOf(this) }
    /**
     * Only assigned when arguments exist, so the fragment must be created with arguments, for
     * example through newInstance, or reading postalCode will throw.
     */
    private lateinit var postalCode: String

    /**
     * Both listeners are nullable and called with ?., so missing host callbacks are skipped
     * without an error.
     */
    private var loadStoreListener: OnStoreLoad? = null
    private var selectStoreListener: OnStoreSelected? = null

    companion object {
        const val KEY_POSTAL_CODE = "KEY_POSTAL_CODE"

        fun newInstance(postalCode: String): NearestStoresFragment {
            val fragment = NearestStoresFragment()
            val args = Bundle()
            args.putString(KEY_POSTAL_CODE, postalCode)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            postalCode = it.getString(KEY_POSTAL_CODE, "")
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host activity is expected to implement both listeners
        try {
            // If the second cast fails, the first listener stays set while the selection listener
            // stays null.
            loadStoreListener = context as OnStoreLoad
            selectStoreListener = context as OnStoreSelected
        } catch (e: Exception) {
            Timber.e("Host must implement OnNearestStoreLoad")
        }
    }

    override fun onDetach() {
        super.onDetach()
        loadStoreListener = null
        selectStoreListener = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupComboBoxView()
        // The first load uses the default sort, which matches the default text shown in the combo
        // box.
        presenter.loadNearStores(postalCode, presenter.defaultSort())
    }

    override fun retryRequest() {
        presenter.loadNearStores(postalCode, presenter.defaultSort())
    }

    /**
     * Reads the radio list and receiver views, so it needs the fragment's view to exist.
     */
    override fun selectedStoreData(): Pair<Store, ReceiverData> {
        return Pair(binding.chooseStoreRadioView.selectedStore(), binding.chooseReceiverView.getReceiverData())
    }

    private fun emptyViewSetup() {
        binding.nearestStoreContainerMessage.bind(R.string.empty_view_title, R.string.empty_view_messagem).setAction(
            R.string.empty_view_title_button, 0
        ) {
            // The empty state's button asks the host for more stores instead of reloading.
            loadStoreListener?.onMoreStore()
        }
    }

    private fun errorView() {
        binding.nearestStoreContainerMessage.bind(R.string.ops_title, R.string.network_error)
            .setAction(R.string.try_again, 0) {
                presenter.loadNearStores(postalCode, presenter.defaultSort())
            }
    }

    private fun sendMapButtonAnalytics() {
        BaseAnalytics.sendAnalytics {
            ga {
                deliveryClick {
                    category = DELIVERY_OPTIONS
                    label = STORES_ON_MAP
                }
            }
        }
    }

    private fun setupComboBoxView() {
        val sortOptions = presenter.sortOptions()
        // Option positions line up with sortOptions because the labels are mapped in the same
        // order, so position 0 picks sortOptions[0].
        with(binding.comboView) {
            setDefaultOption(
                getString(presenter.defaultSort().stringId)
            )
            setOptions(
                sortOptions.map {
                    getString(it.stringId)
                }.toMutableList()
            )
            onSelectOption { _, position ->
                presenter.loadNearStores(postalCode, sortOptions[position])
            }
        }
    }

    /**
     * Error and empty states both hide the list group and show the message container, each with
     * its own text and action.
     */
    override fun errorLoadingStores() {
        errorView()
        loadStoreListener?.onLoadStoresSuccess()
        binding.nearestContainerGroup.hide()
        binding.nearestStoreContainerMessage.show()
    }

    override fun hideMapButton() {
        binding.nearestStoreMapButton.hide()
    }

    /**
     * Lets the presenter check whether the store list is currently on screen.
     */
    override fun layoutIsVisible(): Boolean = binding.nearestContainerGroup.isVisible()

    override fun showEmptyView() {
        emptyViewSetup()
        loadStoreListener?.onLoadStoresSuccess()
        binding.nearestContainerGroup.hide()
        binding.nearestStoreContainerMessage.show()
    }

    /**
     * Unlike errorLoadingStores, this leaves the list and message containers as they are and only
     * tells the host and hides the map button.
     */
    override fun showErrorAlert() {
        loadStoreListener?.onLoadStoresError()
        hideMapButton()
    }

    /**
     * While loading, both the list and the message are hidden; the host is told through
     * onLoadStores.
     */
    override fun showLoading() {
        loadStoreListener?.onLoadStores()
        binding.nearestContainerGroup.hide()
        binding.nearestStoreContainerMessage.hide()
    }

    override fun showMapButton(stores: List<StoreDomain>) {
        with(binding.nearestStoreMapButton) {
            show()
            // A new listener replaces the old one on each call, so a click passes the stores from
            // the latest call to the host.
            setOnClickListener {
                loadStoreListener?.onMap(stores)
                sendMapButtonAnalytics()
            }
        }
    }

    override fun showNearStores(stores: List<StoreDomain>) {
        loadStoreListener?.onLoadStoresSuccess()
        // Stores are converted to view models for the radio list, and each selection is reported
        // to the host.
        binding.chooseStoreRadioView.bind(stores.map { it.toViewModel() }).onStoreSelected {
            selectStoreListener?.onStoreSelect()
        }
        binding.nearestContainerGroup.show()
        binding.nearestStoreContainerMessage.hide()
    }
}
