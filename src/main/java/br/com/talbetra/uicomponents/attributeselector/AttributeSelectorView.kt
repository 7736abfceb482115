/*
 * Android dropdown field for picking a product option. bind stores the callback and
 * ChildAttributes, then, only for the labels "Tamanho" and "Voltagem", passes the options to the
 * Koin-injected presenter, which calls addAttributeOptions back to fill the adapter with
 * descriptions. Tapping the field opens the list and runs the show-drop callback. Picking an item
 * turns its position into an AttributeOption through the presenter and hands it to the bind
 * callback.
 */
package br.com.talbetra.uicomponents.attributeselector

import android.content.Context
import android.view.View
import android.util.AttributeSet
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.appcompat.widget.AppCompatAutoCompleteTextView
import androidx.constraintlayout.widget.ConstraintLayout
import br.com.talbetra.uicomponents.R
import com.google.android.material.textfield.TextInputLayout
import org.koin.core.parameter.parametersOf
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class AttributeSelectorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), AttributeSelectorContract.View, KoinComponent {

    /**
     * Lazily injected with this view as its parameter, so the presenter talks back to this
     * instance.
     */
    private val presenter: AttributeSelectorContract.Presenter by inject { parametersOf(this) }
    private var onAttributeSelected: ((AttributeOption) -> Unit) = { _ -> }

    /**
     * Must stay above the findViewById properties: Kotlin runs initializers in declaration order,
     * so the layout has to be inflated before they look up their children.
     */
    init {
        inflate(context, R.layout.product_sku_child, this)
    }

    private val filledExposedDropDown: AppCompatAutoCompleteTextView =
            findViewById(R.id.filled_exposed_dropdown)

    private val textInput: TextInputLayout = findViewById(R.id.textinput)

    private var showDropEvent: (() -> Unit) = {}

    private var childAttributes: ChildAttributes = ChildAttributes()

    fun bind(childAttributes: ChildAttributes, onAttributeSelected: ((AttributeOption) -> Unit)) {
        this.onAttributeSelected = onAttributeSelected
        this.childAttributes = childAttributes

        onHandleResponseSku(childAttributes)
    }

    private fun getComboAdapter(context: Context, list: List<String>, layout: Int =
            android.R.layout.simple_list_item_1
    ): ArrayAdapter<String> =
            ArrayAdapter(context, layout, list)

    private fun onHandleResponseSku(attributes: ChildAttributes) {
        // Any other label sets no options, listeners or hint, and leaves the dropdown as it was.
        when (attributes.label) {
            "Tamanho", "Voltagem" -> {
                // The presenter calls addAttributeOptions during this call, so the adapter is set
                // before the item listener is attached.
                presenter.setupAttributeOptions(attributes.options)
                setComboItemClickListener()
                setHintTextInput(attributes.label)
            }
        }
    }

    private fun setComboClickListener() {
        filledExposedDropDown.setOnClickListener { handleComboClick(this, it) }
    }

    private fun setComboItemClickListener() {
        filledExposedDropDown.onItemClickListener =
                AdapterView.OnItemClickListener { _, _, position, _ ->
                    onAttributeSelected.invoke(presenter.selectAttributeOption(position))
                }
    }

    private fun setHintTextInput(label: String) {
        textInput.hint = label
    }

    override fun addAttributeOptions(attributeOptions: List<String>) {
        // Uses the sku_spinner row layout instead of getComboAdapter's default simple_list_item_1.
        val comboAdapter = getComboAdapter(context, attributeOptions, R.layout.sku_spinner)
        filledExposedDropDown.setAdapter(comboAdapter)
        setComboClickListener()
    }

    fun resetOptions() {
        // Clears only the shown text; the adapter, listeners and callbacks stay in place.
        filledExposedDropDown.setText("")
    }

    /**
     * Returns this so the call can be chained after construction or bind.
     */
    fun setOnShowDropEvent(action: (() -> Unit)): AttributeSelectorView {
        showDropEvent = action
        return this
    }

    /**
     * Clears the focus listener and the show-drop callback only; the click and item listeners and
     * onAttributeSelected stay set.
     */
    fun unbind() {
        filledExposedDropDown.onFocusChangeListener = null
        showDropEvent = {}
    }

    companion object {
        // Static entry point used by the shared click listener classes.
        @JvmStatic
        fun handleComboClick(selector: AttributeSelectorView, view: View?) {
            // Opens the list before running showDropEvent, which does nothing until
            // setOnShowDropEvent is called and again after unbind.
            selector.filledExposedDropDown.showDropDown()
            selector.showDropEvent.invoke()
        }
    }
}
