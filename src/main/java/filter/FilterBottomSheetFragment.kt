package filter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import app.filter.model.FilterGroup
import app.filter.model.FilterItemState
import app.filter.model.FilterOption
import br.com.talbetra.analytics.BaseAnalytics
import br.com.talbetra.core.util.DispatchingClickListener
import br.com.talbetra.productlist.model.SearchResult
import br.com.talbetra.ui.hide
import br.com.talbetra.ui.show
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.shoestock.R
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.core.parameter.parametersOf
import talbetra.com.napps.filter.bottom.group.FilterGroupListModule
import talbetra.com.napps.filter.bottom.model.FilterQuery
import talbetra.com.napps.filter.bottom.quick.QuickFilterModule
import talbetra.com.napps.filter.list.presentation.FilterListModule

/**
 * The product list's filter sheet ("Refinar"). ResultSupplier (key 2) builds it with the list's
 * arguments (SEARCH_BASE_URL, SELECTED_FILTERS, FILTER_GROUP_LIST, FOUND_PRODUCTS_QUANTITY,
 * FREE_SHIPPING_FILTER_ENABLE) and the list as resultListener; the confirm button tells listener, which hands
 * the list the last filtered search.
 */
class FilterBottomSheetFragment : BottomSheetDialogFragment(), FilterView, KoinComponent {

    /** The screen that opened the sheet (ProductListFragment): it loads the search the confirmed filters ran. */
    interface ResultListener {
        fun onFiltersConfirmed(searchUrl: String, selectedFilters: List<FilterQuery>)
    }

    /** Told when the chosen filters are confirmed (DispatchingClickListener case 13). */
    fun interface ConfirmListener {
        fun onConfirm()
    }

    var resultListener: ResultListener? = null

    /** The url of the last search the chosen filters ran; null until a filter changes. */
    private var filteredUrl: String? = null

    /** Hands the last filtered search to the opener; with no filter changed the list stays as it is. */
    val listener = ConfirmListener {
        filteredUrl?.takeIf { it.isNotEmpty() }?.let { resultListener?.onFiltersConfirmed(it, presenter.getSelectedFilters().toList()) }
    }

    /** Gets this sheet as its view. */
    val presenter: FilterPresenter by inject { parametersOf(this) }

    /** The list's search url the filters apply to. */
    val searchBaseUrl: String
        get() = arguments?.getString("SEARCH_BASE_URL").orEmpty()

    /** The groups the list's search returned. */
    val filterGroups: List<FilterGroup>
        get() = arguments?.getParcelableArrayList<FilterGroup>("FILTER_GROUP_LIST").orEmpty()

    lateinit var quickFilterModule: QuickFilterModule
    lateinit var filterGroupListModule: FilterGroupListModule
    lateinit var filterListModule: FilterListModule
    private lateinit var backButton: View
    private lateinit var progress: View
    private lateinit var applyButton: Button

    /** The module an opened group or group list was opened from; null while none is open. */
    var lastShownModule: View? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_filter_bottom_sheet, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        quickFilterModule = view.findViewById(R.id.quick_filter_module)
        filterGroupListModule = view.findViewById(R.id.filter_group_list_module)
        filterListModule = view.findViewById(R.id.filter_list_module)
        backButton = view.findViewById(R.id.filter_back_button)
        progress = view.findViewById(R.id.filter_progress)
        applyButton = view.findViewById(R.id.filter_apply_button)

        backButton.setOnClickListener(OnClickDispatcher(this, 0))
        view.findViewById<View>(R.id.filter_close_button).setOnClickListener(OnClickDispatcher(this, 1))
        val confirm = DispatchingClickListener(this, 13)
        // The tap is sent with the filters chosen, then the listener is told.
        applyButton.setOnClickListener {
            BaseAnalytics.sendAnalytics { ga(GaTapHandler(this@FilterBottomSheetFragment)) }
            confirm.onClick(it)
        }
        showQuantity(arguments?.getInt("FOUND_PRODUCTS_QUANTITY") ?: 0)

        quickFilterModule.setOnShowAllGroupsClick(QuickFilterLoadHandler(this))
        quickFilterModule.onGroupRemoved = QuickFilterSelectHandler(this)
        filterGroupListModule.onFilterGroupSelected = {
            lastShownModule = filterGroupListModule
            presenter.openFilterGroup(it)
        }

        val selectedFilters = arguments?.getParcelableArrayList<FilterQuery>("SELECTED_FILTERS").orEmpty()
        presenter.loadFilters(
            searchBaseUrl, filterGroups, selectedFilters,
            arguments?.getBoolean("FREE_SHIPPING_FILTER_ENABLE") ?: false
        )
        quickFilterModule.bindFilters(filterGroups, presenter.getSelectedFilters(), ::onFilterSelected)
    }

    override fun onDestroyView() {
        presenter.release()
        super.onDestroyView()
    }

    /** Any option chosen in a module toggles its query. */
    private fun onFilterSelected(option: FilterOption, state: FilterItemState?) {
        presenter.toggleFilter(option.filterQuery)
    }

    private fun showQuantity(quantity: Int) {
        applyButton.text = getString(R.string.filter_show_products, quantity)
    }

    /** Back from an open group or group list shows the module it was opened from; else the sheet closes. */
    fun handleBackPress() {
        val last = lastShownModule
        if (last == null) {
            dismissAllowingStateLoss()
            return
        }
        filterListModule.hide()
        filterGroupListModule.hide()
        last.show()
        if (last === filterGroupListModule) {
            lastShownModule = quickFilterModule
            return
        }
        lastShownModule = null
        backButton.hide()
    }

    override fun showLoading() = progress.show()

    override fun hideLoading() = progress.hide()

    override fun onFilterUpdated() {
        quickFilterModule.updatePopularSelection(presenter.getSelectedFilters())
        quickFilterModule.updateFilterTags(presenter.getFilterItems())
    }

    override fun showSearchResult(result: SearchResult, freeShippingUrl: String) {
        filteredUrl = freeShippingUrl
        showQuantity(result.total)
        onFilterUpdated()
    }

    override fun showFilterGroups(filterGroups: List<FilterGroup>) {
        lastShownModule?.hide()
        filterGroupListModule.presenter.bindFilterGroups(filterGroups)
        filterGroupListModule.show()
        backButton.show()
    }

    override fun openFilterGroupView(filterToDisplay: FilterGroup, selectedFilters: List<FilterQuery>, isClearable: Boolean) {
        lastShownModule?.hide()
        // The clearable groups (price, discount) are the ones picked with a range.
        filterListModule.bindFilterGroup(filterToDisplay, selectedFilters, isClearable, ::onFilterSelected)
        filterListModule.show()
        backButton.show()
    }

    override fun onFiltersCleared() {
        quickFilterModule.clearFilters()
        onFilterUpdated()
    }

    override fun onPresenterReleased() {
    }
}
