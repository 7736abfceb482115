/*
 * Shows the other-stores search screen and forwards its events to a Koin-injected presenter. The
 * fragment itself is passed to the presenter as its view. onViewCreated starts the load with
 * getStates. Address-view statuses go to handleCallBack, and radio selections go to storeSelected.
 * Loading, error, continue-button and map actions do not touch this layout. They are passed to the
 * host through listener interfaces taken from the context in onAttach. The host reads the final
 * choice through selectedStoreData.
 */
package br.com.talbetra.feature_pickup_store

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import br.com.talbetra.analytics.BaseAnalytics
import br.com.talbetra.core.extensions.hideKeyboard
import br.com.talbetra.feature_pickup_store.databinding.FragmentOtherStoresBinding
import br.com.talbetra.feature_pickup_store.listeners.OnStoreLoad
import br.com.talbetra.feature_pickup_store.listeners.OnStoreSelected
import br.com.talbetra.feature_pickup_store.listeners.RetryRequest
import br.com.talbetra.feature_pickup_store.model.ReceiverData
import br.com.talbetra.feature_pickup_store.model.StoreDomain
import br.com.talbetra.feature_pickup_store.model.toViewModel
import br.com.talbetra.feature_pickup_store.presentation.SelectedStoreDataProvider
import br.com.talbetra.ui.hide
import br.com.talbetra.ui.show
import br.com.talbetra.ui.utils.viewBinding
import br.com.talbetra.uicomponents.choosestore.model.Store
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf
import timber.log.Timber

class OtherStoresFragment : Fragment(R.layout.fragment_other_stores), OtherStoresContract.View,
  RetryRequest, SelectedStoreDataProvider {

  /**
   * The presenter is resolved lazily on first access, with this fragment supplied as its view
   * parameter.
   */
  val presenter: OtherStoresContract.Presenter by inject { parametersOf(this) }
  val binding by viewBinding(FragmentOtherStoresBinding::bind)
  /**
   * Both listeners are the host context cast in onAttach and cleared in onDetach. While null,
   * every ?. call on them does nothing.
   */
  private var loadStoreListener: OnStoreLoad? = null
  private var selectStoreListener: OnStoreSelected? = null

  override fun showEmptyView() {
    binding.otherStoresContainer.hide()
    with(binding.otherStoresEmpty) {
      bind(R.string.ops_title, R.string.network_error)
        .setAction(R.string.try_again, 0) {
          // The retry action repeats the same getStates call that onViewCreated makes.
          presenter.getStates()
        }
    }
  }

  override fun hideEmptyView() {
    binding.otherStoresEmpty.hide()
    binding.otherStoresContainer.show()
  }

  override fun enableContinueButton() {
    // The continue button belongs to the host, so this fragment only reports whether a store is
    // selected.
    selectStoreListener?.onStoreSelect()
  }

  override fun disableContinueButton() {
    selectStoreListener?.onStoreUnselect()
  }

  override fun showLayout() {
    binding.otherStoresAddressView.bind { status ->
      presenter.handleCallBack(status)
    }
  }

  override fun showStoresList(stores: List<StoreDomain>) {
    binding.otherStoresRadioView.apply {
      // Each call rebinds the whole list. The selection callback only notifies the presenter, and
      // the chosen store is read later through selectedStoreData.
      bind(stores.map { it.toViewModel() })
        .onStoreSelected {
          presenter.storeSelected()
        }
    }
  }

  override fun selectedStoreData(): Pair<Store, ReceiverData> {
    // Both values are read straight from the current views at call time.
    return Pair(binding.otherStoresRadioView.selectedStore(),
      binding.otherStoresReceiverView.getReceiverData())
  }

  override fun retryRequest() {
    binding.otherStoresAddressView.reloadStores()
  }

  override fun showStoresError() {
    loadStoreListener?.onLoadStoresError()
  }

  override fun showLoading() {
    loadStoreListener?.onLoadStores()
  }

  override fun hideLoading() {
    loadStoreListener?.onLoadStoresSuccess()
  }

  override fun hideKeyboard() {
    context?.hideKeyboard(view)
  }

  override fun showMapButton(stores: List<StoreDomain>) {
    binding.otherStoresMapButton.show()
    // The listener captures the list passed to this call, and a later call replaces it with the
    // new list.
    binding.otherStoresMapButton.setOnClickListener { view ->
      loadStoreListener?.onMap(stores)
      sendMapButtonAnalytics()
    }
  }

  private fun sendMapButtonAnalytics() {
    BaseAnalytics.sendAnalytics {
      ga {
        deliveryClick {
          category = "Opcoes_Entrega"
          label = "exibir_lojas_mapa"
        }
      }
    }
  }

  override fun hideMapButton() {
    binding.otherStoresMapButton.hide()
  }

  override fun onAttach(context: Context) {
    super.onAttach(context)
    // Casts run in order. If the host implements OnStoreLoad but not OnStoreSelected,
    // loadStoreListener stays set, selectStoreListener stays null, and the ClassCastException is
    // caught and logged.
    try {
      loadStoreListener = context as OnStoreLoad
      selectStoreListener = context as OnStoreSelected
    } catch (ex: Exception) {
      Timber.e("Host must implement OnOtherStoreLoad")
    }
  }

  override fun onDetach() {
    super.onDetach()
    loadStoreListener = null
    selectStoreListener = null
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // The first state load is started once the view exists, because the presenter's callbacks use
    // binding.
    presenter.getStates()
  }

  companion object {
    @JvmStatic
    fun newInstance(): OtherStoresFragment = OtherStoresFragment()
  }
}
