/*
 * Shows one filter group either as a list of chips or as a range slider, and forwards user input
 * to a FilterPresenter. Koin injects the presenter with this view as its parameter. bindFilters
 * must run first. It stores the selection callback and the custom-range flag, removes old chips,
 * hands the groups and selected queries to the presenter, and builds the slider when a range is
 * used. FilterView methods let the presenter add chips, set range values and toggle labels. Chip
 * events go back to the presenter through the companion helpers. updateSelection and reset later
 * resync this state from outside.
 */
package app.filter

import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.CompoundButton
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import br.com.talbetra.ui.hide
import br.com.talbetra.ui.show
import br.com.talbetra.uicomponents.productlist.ProductListClickListener
import br.com.talbetra.uicomponents.textRangeSlider.TextRangeSlider
import br.com.talbetra.uicomponents.textRangeSlider.TextRangeSliderUtils

import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.shoestock.R

import app.filter.model.FilterGroup
import app.filter.model.FilterItemState
import app.filter.model.FilterOption

import filter.exhibition.ColorFilterExhibition
import filter.exhibition.FilterExhibition
import filter.exhibition.ReviewFilterExhibition

import talbetra.com.napps.filter.bottom.model.FilterQuery

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.core.parameter.parametersOf

class QuickFilterView : LinearLayout, FilterView, KoinComponent {

    companion object {
        /**
         * Passed as defStyleAttr. Zero means no default style attribute is looked up.
         */
        const val DEFAULT_STYLE = 0
        @JvmStatic
        fun onChipCheckedChanged(
            chip: Chip,
            filterView: QuickFilterView,
            compoundButton: CompoundButton?,
            isChecked: Boolean
        ) {
            // Also runs on programmatic check changes, such as those from updateSelection or
            // ChipGroup.clearCheck, so the typeface always follows the checked state.
            chip.typeface = filterView.presenter.getChipTypeface(isChecked = isChecked)
        }

        @JvmStatic
        fun onChipClicked(filterView: QuickFilterView, chip: Chip, filterOption: FilterOption, v: View?) {
            // By the time a click listener runs, the chip has already toggled, so isChecked holds
            // the new state. It is reported before the option is selected.
            filterView.presenter.onChipChecked(chip.isChecked)
            filterView.presenter.selectFilter(filterOption)
        }
    }

    /**
     * Carries no members of its own. A single instance is passed with every selection
     * notification.
     */
    inner class SelectionCallback : FilterItemState
    /**
     * Resolved lazily on first access, so the presenter is created when bindFilters or a chip
     * first uses it.
     */
    private val presenter: FilterPresenter by inject { parametersOf(this) }

    /**
     * These lookups run on first use, after the constructor has inflated the layout, and the
     * result is cached.
     */
    private val chipGroup by lazy { findViewById<ChipGroup>(R.id.chip_group) }
    private val customFilterLayout by lazy { findViewById<FrameLayout>(R.id.custom_filter_layout) }

    /**
     * Created only by bindFilters when hasCustomRange is true. Any read before that throws
     * UninitializedPropertyAccessException, which is why clearSelection and updateSelection check
     * hasCustomFilter first.
     */
    private lateinit var customFilter: TextRangeSlider

    private val popularFilterQuantityTextView by lazy {
        findViewById<TextView>(R.id.popular_filter_quantity_textView)
    }
    private val popularFilterTitleTextView by lazy {
        findViewById<TextView>(R.id.group_title_textView)
    }
    private val showAllFilterForGroupButton by lazy {
        findViewById<Button>(R.id.button_show_all_filters_for_group)
    }

    /**
     * Decides whether clearing and resyncing act on the slider or on the chips.
     */
    private var hasCustomFilter = false
    /**
     * Starts as a no-op, so notifyFilterSelected before bindFilters does nothing.
     */
    private var onFilterSelected: (FilterOption, FilterItemState) -> Unit =
        { _, _ -> }

    private val selectionCallback = SelectionCallback()

    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = DEFAULT_STYLE
    ) : super(context, attrs, defStyleAttr) {
        // Inflating with this as root attaches the layout's children directly to this
        // LinearLayout.
        inflate(context, R.layout.view_quick_filter_item, this)
    }

    /**
     * Precondition: bindFilters must have built the slider with a custom range.
     */
    override fun setCustomRange(rangeMin: Float, rangeMax: Float) {
        customFilter.setValues(rangeMin, rangeMax)
    }

    override fun showPopularQuantity(quantity: Int) {
        // The quantity is formatted into the label string before the label is shown.
        popularFilterQuantityTextView.text =
            popularFilterQuantityTextView.context.getString(R.string.label_popular_filter_quantity, quantity)
        popularFilterQuantityTextView.show()
    }

    override fun notifyFilterSelected(filterOption: FilterOption) {
        onFilterSelected.invoke(filterOption, selectionCallback)
    }

    override fun showShowAllButton() {
        showAllFilterForGroupButton.show()
    }

    override fun clearSelection() {
        // Only the visible control is cleared: the slider when a custom range is bound, the chips
        // otherwise.
        if (hasCustomFilter) {
            customFilter.clearValues()
        } else {
            chipGroup.clearCheck()
        }
    }

    override fun hidePopularQuantity() {
        popularFilterQuantityTextView.hide()
    }

    override val boldTypeface: Typeface
        get() = Typeface.DEFAULT_BOLD

    override val defaultTypeface: Typeface
        get() = Typeface.DEFAULT

    override fun hideShowAllButton() {
        showAllFilterForGroupButton.hide()
    }

    override fun addChip(
        filter: FilterOption,
        isFilterSelected: Boolean,
        exhibition: FilterExhibition
    ) {
        // attachToRoot is false, so the chip gets the ChipGroup's layout params but is added only
        // at the end, after setup.
        val chip: Chip = LayoutInflater.from(context).inflate(R.layout.chip_filter, chipGroup, false) as Chip
        // updateSelection reads this tag back as a FilterOption to decide the checked state.
        chip.tag = filter
        // The checked state and typeface are set before the listeners are attached, so the initial
        // state triggers no callbacks. That is why the typeface is applied explicitly here.
        chip.isChecked = isFilterSelected
        chip.typeface = presenter.getChipTypeface(isChecked = chip.isChecked)
        chip.text = exhibition.text

        // Review options get an icon. Color options also get a tinted, outlined swatch. Any other
        // exhibition shows text only.
        if (exhibition is ReviewFilterExhibition) {
            chip.setChipIconResource(exhibition.icon)
        } else if (exhibition is ColorFilterExhibition) {
            chip.setChipIconResource(exhibition.icon)
            val color = exhibition.iconColor
            val chipIcon = chip.chipIcon
            // Paints the color swatch icon and outlines it
            if (chipIcon != null) {
                // The dimension is a float in pixels and toInt truncates it, e.g. 1.5 becomes a
                // 1px stroke.
                val dimension = chip.resources.getDimension(R.dimen.filter_chip_stroke_width)
                // Assumes the icon resource is a GradientDrawable. Any other drawable throws
                // ClassCastException.
                val drawable = chipIcon as GradientDrawable
                drawable.setColor(color)
                drawable.setStroke(dimension.toInt(), chip.context.getColor(R.color.line_color))
            }
        }

        chip.setOnClickListener(ProductListClickListener(this, chip, filter, 1))

        chip.setOnCheckedChangeListener { compoundBtn, isChecked ->
            onChipCheckedChanged(chip = chip, filterView = this, compoundButton = compoundBtn, isChecked)
        }
        // Chips are appended, so display order follows the order of addChip calls.
        chipGroup.addView(chip)
    }

    fun bindFilters(
        originalFilterGroup: FilterGroup,
        popularFilterGroup: FilterGroup,
        selectedFilters: List<FilterQuery>,
        customFilterEnabled: Boolean,
        hasCustomRange: Boolean,
        onFilterSelected: (FilterOption, FilterItemState) -> Unit
    ) {
        hasCustomFilter = hasCustomRange
        this.onFilterSelected = onFilterSelected
        popularFilterTitleTextView.text = popularFilterGroup.groupName

        // Old chips are removed before the presenter receives the groups, so each rebind starts
        // from an empty group.
        chipGroup.removeAllViews()
        presenter.bindFilterGroups(originalFilterGroup, popularFilterGroup)

        presenter.setCustomFilterEnabled(customFilterEnabled)
        // The same selected list is passed both as the current filters and as the filter queries.
        presenter.setCurrentFilters(selectedFilters)
        presenter.setFilterQueries(selectedFilters)

        if (hasCustomRange) {
            // A new slider is built on each bind, and the container is emptied first, so only one
            // slider is ever present.
            customFilter = TextRangeSlider(context)
            customFilterLayout.removeAllViews()

            // Group code "_preco" selects formatCurrency and convertToMonetary true. Any other
            // code selects formatPercentage and false.
            val isMonetary = popularFilterGroup.groupCode == "_preco"
            val formatter = if (isMonetary) {
                TextRangeSliderUtils.Companion::formatCurrency
            } else {
                TextRangeSliderUtils.Companion::formatPercentage
            }

            customFilterLayout.addView(
                customFilter.apply {
                    // The slider spans the group's min to max. Each range change sends the
                    // slider's query string with this group's code to the presenter.
                    bind(popularFilterGroup.min, popularFilterGroup.max, isMonetary, formatter) {
                        presenter.onCustomRangeChanged(
                            queryString = getQueryString(), groupCode = popularFilterGroup.groupCode
                        )
                    }
                }
            )
            presenter.setSelectedFilters(selectedFilters, convertToMonetary = isMonetary)
            // Exactly one of the chip group and the slider container is visible after binding.
            chipGroup.hide()
            customFilterLayout.show()
        } else {
            chipGroup.show()
            customFilterLayout.hide()
        }
    }

    /**
     * Example: with currentFilters [q1] and chips for q1 and q2, the first chip is checked and the
     * second unchecked. Membership uses equals on FilterQuery. Setting isChecked fires only the
     * checked-change listener, not the click listener, so selectFilter is not called.
     */
    fun updateSelection(currentFilters: List<FilterQuery>) {
        repeat(chipGroup.childCount) { index ->
            val chip = chipGroup.getChildAt(index) as Chip
            chip.isChecked = (chip.tag as FilterOption).filterQuery in currentFilters
        }
        presenter.setCurrentFilters(currentFilters)

        if (hasCustomFilter) {
            // Here the monetary flag comes from the slider's isDecimal rather than from the group
            // code used in bindFilters.
            presenter.setSelectedFilters(currentFilters, convertToMonetary = customFilter.isDecimal)
        }
    }

    fun reset() {
        presenter.clearFilters()
    }

    override fun takeSnapshot() {
        // The current selection and quantity text are read but not used
        presenter.selectedFilter
        popularFilterQuantityTextView.text.toString()
    }

    fun setShowAllClickListener(action: () -> Unit) {
        // Replaces any earlier listener on the button. The action takes no arguments.
        showAllFilterForGroupButton.setOnClickListener { action() }
    }
}
