/*
 * Shows the values of a single filter group, either as a searchable list or, for custom ranges, as
 * a range slider. bindFilterGroup must be called first: it stores the selection callback, loads
 * the group's buckets through the presenter's use case and builds the slider when needed. Taps on
 * list rows and slider changes both go to presenter.selectBucket. The presenter reports back
 * through the FilterListView methods, namely progress, setData, navigateToBucket and
 * setScrollOffset. navigateToBucket hands the chosen bucket to onFilterSelected.
 */
package talbetra.com.napps.filter.list.presentation

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import br.com.talbetra.ui.custom.customview.NStyleEditText
import br.com.talbetra.uicomponents.textRangeSlider.TextRangeSlider
import br.com.talbetra.uicomponents.textRangeSlider.TextRangeSliderUtils
import br.com.talbetra.ui.hide
import br.com.talbetra.ui.show
import com.jakewharton.rxbinding4.widget.textChanges
import com.shoestock.R
import filter.FilterValueFormatter
import app.filter2.FilterListAdapter
import app.filter2.FilterListPresenter
import app.filter2.FilterListResultHandler
import app.filter2.FilterListView
import app.filter2.NoOpSelectionHandler
import app.filter.model.FilterGroup
import app.filter.model.FilterItemState
import app.filter.model.FilterOption
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit
import talbetra.com.napps.filter.bottom.model.FilterQuery
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.core.parameter.parametersOf

class FilterListModule constructor(
  context: Context,
  attrs: AttributeSet?
) : LinearLayout(context, attrs, 0), FilterListView, KoinComponent {
  companion object {
    private val defaultIndex = 0

    fun presenterOf(module: FilterListModule): FilterListPresenter = module.presenter
  }

  private val presenter by inject<FilterListPresenter> {
    parametersOf(this@FilterListModule)
  }

  private val filterNameFactory: FilterValueFormatter by inject()
  private val recyclerView by lazy { findViewById<RecyclerView>(R.id.recycler_view) }
  private val searchText by lazy { findViewById<NStyleEditText>(R.id.et_search_filter_bottom_sheet) }
  private val progress by lazy { findViewById<FrameLayout>(R.id.progress) }
  private val defaultFilterLayout by lazy { findViewById<LinearLayout>(R.id.default_filter_layout) }
  private val customFilterLayout by lazy { findViewById<FrameLayout>(R.id.custom_filter_layout) }

  private var isCustomRange = false

  /**
   * Assigned only when bindFilterGroup runs with isCustomRange true; calling setScrollOffset
   * before that throws UninitializedPropertyAccessException.
   */
  private lateinit var customFilter: TextRangeSlider

  /**
   * Passed as the change-mode argument to onFilterSelected; its callback does nothing.
   */
  private val emptyListener = EmptyListener()

  var onFilterSelected: (filterBucket: FilterOption, changeMode: FilterItemState) -> Unit = NoOpSelectionHandler

  val filterAdapter = FilterListAdapter(filterNameFactory) { presenter.selectBucket(it) }

  init {

    View.inflate(context, R.layout.filter_list_module, this)

    recyclerView.run {
      layoutManager = LinearLayoutManager(context, VERTICAL, false)
      filterAdapter.let { adapter = it }
    }

    // Searches only after typing has paused for 300 ms, and hands the results back to the main
    // thread because debounce emits on a background scheduler. If the stream fails, the progress
    // indicator is hidden.
    searchText.textChanges()
      .debounce(300, TimeUnit.MILLISECONDS)
      .observeOn(AndroidSchedulers.mainThread())
      .doOnNext { presenter.searchBuckets(it.toString()) }
      .doOnError { hideProgress() }
      .subscribe()
  }

  fun bindFilterGroup(
    filterGroup: FilterGroup,
    selectedFilters: List<FilterQuery>,
    isCustomRange: Boolean,
    onFilterSelected: (FilterOption, FilterItemState) -> Unit
  ) {
    this.onFilterSelected = onFilterSelected
    val buckets = filterGroup.filters
    // Shows progress, maps the use case's result for these buckets through mapSelectedBuckets, and
    // delivers it to FilterListResultHandler. The subscription is kept in the presenter's
    // disposables.
    presenter.apply {
      view.showProgress()
      disposables.add(
        selectedFiltersForGroupUseCase.execute(buckets, selectedFilters)
          .compose { applySchedulers(it) }
          .flatMap { mapSelectedBuckets(buckets, it) }
          .compose { handleProgress(it) }
          .subscribe(FilterListResultHandler(this))
      )
    }
    this.isCustomRange = isCustomRange
    if (isCustomRange) {
      // A new slider is made on every bind, and removeAllViews drops the one from any earlier
      // bind.
      customFilter = TextRangeSlider(context)
      customFilterLayout.removeAllViews()
      val slider = customFilter
      // Only the group code "_preco" selects currency formatting and sets the currency flag; every
      // other group uses percentage formatting.
      val isCurrency = filterGroup.groupCode == "_preco"
      val displayValue: (Float) -> String = if (isCurrency) {
        TextRangeSliderUtils.Companion::formatCurrency
      } else {
        TextRangeSliderUtils.Companion::formatPercentage
      }
      slider.bind(
        filterGroup.min, filterGroup.max, isCurrency,
        displayValue
      ) {
        // The slider's query string serves as both the bucket's display name and its query value,
        // so a slider change reaches the presenter the same way a row tap does.
        val queryString = slider.getQueryString()
        val groupCode = filterGroup.groupCode
        presenter.selectBucket(
          FilterOption(
            filterName = queryString,
            filterQuery = FilterQuery(groupCode, queryString),
            filterGroupCode = groupCode
          )
        )
      }
      customFilterLayout.addView(slider)

      val decimal = customFilter.isDecimal
      // Restores an earlier selection for this group: the value is split on "-" and must have at
      // least two parts. For example, "150-300" on a non-decimal slider gives
      // setScrollOffset(150f, 300f).
      selectedFilters.firstOrNull { it.queryName == filterGroup.groupCode }?.let {
        val queryValues = it.queryValue.split("-")
        if (decimal) {
          // Decimal sliders keep their query values scaled by 100
          presenter.view.setScrollOffset(
            queryValues[0].toFloat() / 100f,
            queryValues[1].toFloat() / 100f
          )
        } else {
          presenter.view.setScrollOffset(queryValues[0].toFloat(), queryValues[1].toFloat())
        }
      }
      // Only one of the two layouts is visible at a time.
      customFilterLayout.show()
      defaultFilterLayout.hide()
    } else {
      defaultFilterLayout.show()
      customFilterLayout.hide()
    }
  }

  inner class EmptyListener : FilterItemState {
    override fun onChangeSelected(header: FilterOption?, filterOption: FilterOption?) {

    }
  }

  override fun hideProgress() = progress.hide()

  /**
   * Replaces all list items with the presenter's data; an empty list clears the list.
   */
  override fun setData(data: List<FilterOption>) {
    with(filterAdapter) {
      items.clear()
      items.addAll(data)
      notifyDataSetChanged()
    }
  }

  override fun navigateToBucket(bucket: FilterOption) {
    // Always passes emptyListener as the change mode, so the receiver cannot report changes back
    // through it.
    onFilterSelected(bucket, emptyListener)
  }

  override fun showProgress() = progress.show()

  override fun showError(message: String) {
  }

  override fun setScrollOffset(
    left: Float, right: Float
  ) {
    customFilter.setValues(left, right)
  }
}
