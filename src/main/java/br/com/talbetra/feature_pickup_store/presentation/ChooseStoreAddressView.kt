/*
 * Lets the user pick a state, city and district to find pickup stores, and reports progress to one
 * callback as Status values. bind stores that callback, asks the presenter for states and wires
 * each combo box. A selection goes to the presenter, enables the next combo and emits an empty Ok.
 * The presenter answers through the ZenmeroLocationView methods: some fill or clear combos, and
 * others become Status events, with found stores sent as Ok(stores).
 */
package br.com.talbetra.feature_pickup_store.presentation

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import br.com.talbetra.feature_pickup_store.databinding.ViewChooseDistrictBinding
import br.com.talbetra.feature_pickup_store.model.Status
import br.com.talbetra.feature_pickup_store.model.StoreDomain

import org.koin.core.component.KoinComponent
import org.koin.core.parameter.parametersOf

internal class ChooseStoreAddressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    LinearLayout(context, attrs, defStyleAttr),
    ZenmeroLocationView,
    KoinComponent {

    val binding: ViewChooseDistrictBinding

    // Resolved lazily with the Koin instance taken at construction time
    val presenter: ZenmeroLocationPresenter by getKoin().let { koin ->
        lazy {
            // Passes this view as the Koin parameter so the presenter it builds can call back into
            // it.
            koin.get<ZenmeroLocationPresenter>(ZenmeroLocationPresenter::class, null) {
                parametersOf(this)
            }
        }
    }

    private var onLocationSelected: (Status) -> Unit = {}

    /**
     * Call this before the presenter reports anything, otherwise those events go to the default
     * no-op callback.
     */
    fun bind(onLocationSelected: (Status) -> Unit) {
        this.onLocationSelected = onLocationSelected

        presenter.getStates()
        binding.stateComboBox.onSelectOption { item, _ ->
            presenter.stateSelected(item)
            binding.cityComboBox.enable()

            // An empty Ok after each pick reports no stores for the partly chosen location.
            onLocationSelected(Status.Ok(emptyList()))
        }

        binding.cityComboBox.onSelectOption { item, _ ->
            presenter.citySelected(item)
            binding.districtComboBox.enable()

            onLocationSelected(Status.Ok(emptyList()))
        }

        binding.districtComboBox.onSelectOption { item, _ ->
            presenter.districtSelected(item)

            onLocationSelected(Status.Ok(emptyList()))
        }
    }

    fun reloadStores() {
        presenter.fetchStore()
    }

    override fun clearCityField() {
        // setText returns the combo box, so the text is cleared and the box locked in one chain.
        binding.cityComboBox.setText("").disable()
    }

    override fun clearDistrictField() {
        binding.districtComboBox.setText("").disable()
    }

    override fun clearStateField() {
        binding.stateComboBox.setText("").disable()
    }

    override fun dataLocationValidated() {
        presenter.fetchStore()
    }

    override fun hideError() {
        onLocationSelected(Status.HideError)
    }

    override fun hideLoading() {
        onLocationSelected(Status.HideLoading)
    }

    override fun hideStoreError() {
        onLocationSelected(Status.HideStoreError)
    }

    override fun showError(message: String) {
        onLocationSelected(Status.Error(message))
    }

    override fun showLoading() {
        onLocationSelected(Status.ShowLoading)
    }

    override fun showStoreError(message: String) {
        onLocationSelected(Status.StoreError)
    }

    /**
     * Fixes the state without user input: the text is set and locked, city is opened, and the
     * presenter is told, but no Status is emitted.
     */
    override fun stateFieldDisable(state: String) {
        binding.stateComboBox.disable().setText(state)
        binding.stateComboBox.setFocusable(false)
        binding.cityComboBox.enable()
        presenter.stateSelected(state)
    }

    override fun stateFieldEnable() {
        binding.stateComboBox.enable()
    }

    override fun storesLocation(stores: List<StoreDomain>) {
        onLocationSelected(Status.Ok(stores))
    }

    override fun updateDataCities(cities: List<String>) {
        binding.cityComboBox.enable().setOptions(cities.toMutableList())
    }

    override fun updateDataDistricts(districts: List<String>) {
        binding.districtComboBox.enable().setOptions(districts.toMutableList())
    }

    override fun updateDataStates(stateData: List<String>) {
        binding.stateComboBox.enable().setOptions(stateData.toMutableList())
        // Passes the loaded list back to the presenter only after the combo holds it as options.
        presenter.validateAmountState(stateData)
    }

    init {
        val inflater = LayoutInflater.from(context)
        // Inflated with attachToRoot false and then added explicitly, so binding.root becomes this
        // layout's child.
        binding = ViewChooseDistrictBinding.inflate(inflater, this, false)
        addView(binding.root)
    }
}
