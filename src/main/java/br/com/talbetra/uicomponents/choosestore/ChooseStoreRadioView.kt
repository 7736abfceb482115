/*
 * Wraps the store-choice list in a FrameLayout. It inflates its layout, sets up the RecyclerView
 * with a ChooseStoreAdapter, and forwards bind, onStoreSelected and selectedStore to that adapter.
 * bind and onStoreSelected return the view so calls can be chained. In the layout editor it shows
 * three sample stores.
 */
package br.com.talbetra.uicomponents.choosestore

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import br.com.talbetra.ui.custom.divider.DividerItemDecoration
import br.com.talbetra.ui.custom.utils.ViewUtils
import br.com.talbetra.uicomponents.R
import br.com.talbetra.uicomponents.choosestore.model.Address
import br.com.talbetra.uicomponents.choosestore.model.DeliveryDeadline
import br.com.talbetra.uicomponents.choosestore.model.Store

class ChooseStoreRadioView
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    // Lazy, so the lookup waits until first use in init, after the layout has been inflated;
    // resolving it earlier would find no RecyclerView.
    private val storesRecyclerView: RecyclerView by lazy {
        findViewById<RecyclerView>(R.id.stores_recyclerView)
    }
    // Declared above init, so it already exists when init attaches it to the list; declared below
    // init, it would still be null there.
    private val adapter: ChooseStoreAdapter = ChooseStoreAdapter()

    init {
        View.inflate(context, R.layout.view_choose_store_radio, this)
        storesRecyclerView.apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            addItemDecoration(DividerItemDecoration(0, ViewUtils.pxToDp(context, "16")))
            // Inside apply, adapter means the RecyclerView's property, so the qualified this is
            // needed to reach this view's field.
            adapter = this@ChooseStoreRadioView.adapter
        }

        // Sample data is added only in the layout editor, never at runtime.
        if (isInEditMode) {
            addPreviewData()
        }
    }

    // The three samples are identical except for distance: 1.2, 0.3 and 0.0 km.
    private fun addPreviewData() {
        bind(
            listOf(
                Store(
                    address = Address("Sao Paulo", "Centro", "123", "SP", "Rua direita"),
                    deliveryDeadline = DeliveryDeadline(
                        deliveryMinHH = 12,
                        deliveryMaxHH = 12,
                        deliveryMinDays = 12,
                        deliveryMaxDays = 12,
                        deliveryDateMin = "2021-09-06",
                        deliveryDateMax = "2021-09-06",
                        descriptionLabel = "entrega"
                    ),
                    distanceInKm = 1.2f
                ),
                Store(
                    address = Address("Sao Paulo", "Centro", "123", "SP", "Rua direita"),
                    deliveryDeadline = DeliveryDeadline(
                        deliveryMinHH = 12,
                        deliveryMaxHH = 12,
                        deliveryMinDays = 12,
                        deliveryMaxDays = 12,
                        deliveryDateMin = "2021-09-06",
                        deliveryDateMax = "2021-09-06",
                        descriptionLabel = "entrega"
                    ),
                    distanceInKm = 0.3f
                ),
                Store(
                    address = Address("Sao Paulo", "Centro", "123", "SP", "Rua direita"),
                    deliveryDeadline = DeliveryDeadline(
                        deliveryMinHH = 12,
                        deliveryMaxHH = 12,
                        deliveryMinDays = 12,
                        deliveryMaxDays = 12,
                        deliveryDateMin = "2021-09-06",
                        deliveryDateMax = "2021-09-06",
                        descriptionLabel = "entrega"
                    ),
                    distanceInKm = 0.0f
                )
            )
        )
    }

    // Replacing the list also clears any earlier selection, so selectedStore returns a default
    // Store until the user taps again.
    fun bind(storesAddress: List<Store>): ChooseStoreRadioView {
        adapter.addAll(storesAddress)
        return this
    }

    // Only one callback is kept, so a later call replaces the earlier one.
    fun onStoreSelected(callback: (Store) -> Unit): ChooseStoreRadioView {
        adapter.onSelectStore(callback)
        return this
    }

    fun selectedStore(): Store {
        return adapter.selectedStore()
    }
}
