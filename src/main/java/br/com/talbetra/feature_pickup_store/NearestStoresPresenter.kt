/*
 * Loads pickup stores near a postal code in the chosen sort order and rewrites each store's
 * delivery-date label. It then moves the view into an empty, list or error state. loadNearStores
 * runs the use case through the injected scheduler strategy and maps the emitted list store by
 * store before dispatching the result. Each subscription is held in one CompositeDisposable until
 * unbind disposes it. After that, RxJava disposes any newly added subscription at once, so this
 * presenter cannot load again.
 */
package br.com.talbetra.feature_pickup_store

import br.com.talbetra.core.rx.SchedulerStrategies
import br.com.talbetra.core.toggle.ToggleRepository
import br.com.talbetra.feature_pickup_store.model.Sorted
import br.com.talbetra.feature_pickup_store.model.StoreDomain
import br.com.talbetra.feature_pickup_store.model.transformDateDeliveryLabel
import br.com.talbetra.feature_pickup_store.usecase.LoadNearStoresUseCase
import br.com.talbetra.shipping.domain.ShippingTransformLabelsUseCase
import io.reactivex.disposables.CompositeDisposable

class NearestStoresPresenter(
  private val view: NearestStoresContract.View,
  private val loadNearStoresUseCase: LoadNearStoresUseCase,
  private val transformLabelsUseCase: ShippingTransformLabelsUseCase,
  private val schedulerStrategies: SchedulerStrategies,
  private val toggleRepository: ToggleRepository,
) : NearestStoresContract.Presenter {

  /**
   * The enum values are read once, and sortOptions() later hands out a new List copy on each call.
   */
  private val sortOptions = Sorted.values()

  private val compositeDisposable = CompositeDisposable()

  override fun defaultSort() = Sorted.TIME

  override fun loadNearStores(postalCode: String, sort: Sorted) {
    view.showLoading()
    compositeDisposable.add(
      loadNearStoresUseCase
        .execute(postalCode, sort)
        .compose { schedulerStrategies.applyScheduler(it) }
        .map {
          // The outer map is the Rx operator on the emitted list, and this inner map converts each
          // StoreDomain in that list.
          it.map { store ->
            store.transformDateDeliveryLabel(transformLabelsUseCase)
          }
        }.subscribe(
          { nearStores ->
            when {
              // An empty result shows the empty view only, so the map-button decision is never
              // made for it.
              nearStores.isEmpty() -> view.showEmptyView()
              else -> showNearStores(nearStores)
            }
          },
          {
            // Failures from the use case, the scheduler chain or the label transform all end here.
            showErrorLoadingStores()
          }
        )
    )
  }

  private fun showErrorLoadingStores() {
    when {
      // If the stores layout is already on screen, an alert keeps it in place, otherwise the whole
      // screen switches to the error state.
      view.layoutIsVisible() -> view.showErrorAlert()
      else -> view.errorLoadingStores()
    }
  }

  private fun showNearStores(nearStores: List<StoreDomain>) {
    with(view) {
      showNearStores(nearStores)
      shouldShowMapButton(nearStores)
    }
  }

  private fun shouldShowMapButton(nearStores: List<StoreDomain>) {
    when {
      // The toggle is read on every successful load, so a changed flag takes effect on the next
      // search.
      toggleRepository.pickUpStoreMap() -> view.showMapButton(nearStores)
      else -> view.hideMapButton()
    }
  }

  override fun sortOptions() = sortOptions.toList()

  override fun unbind() {
    compositeDisposable.dispose()
  }
}
