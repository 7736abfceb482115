/*
 * A dropdown for choosing a product's size or voltage, backed by a presenter from Koin's root
 * scope that receives this view as its parameter. bind stores the selection callback and, only for
 * the labels "Tamanho" and "Voltagem", passes the options to the presenter, wires item clicks and
 * sets the hint. addAttributeOptions, the contract's view method, installs the adapter and the
 * click that opens the list.
 */
package br.com.talbetra.upsell.carousel.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.appcompat.widget.AppCompatAutoCompleteTextView
import androidx.constraintlayout.widget.ConstraintLayout
import br.com.talbetra.upsell.R
import br.com.talbetra.upsell.model.AttributeOption
import br.com.talbetra.upsell.model.ChildAttributes
import com.google.android.material.textfield.TextInputLayout
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.component.KoinComponent
import org.koin.core.parameter.parametersOf
import org.koin.core.scope.Scope

internal class UpSellProductSkuChildView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), UpSellProductSkuChildContract.View, KoinComponent {

    private val filledExposedDropDown: AppCompatAutoCompleteTextView
    private val textInput: TextInputLayout
    /**
     * Run each time the field is clicked open; unbind resets it to a no-op.
     */
    private var showDropEvent: (() -> Unit) = {}
    /**
     * Receives the option picked in the list; replaced on each bind.
     */
    private var onAttributeSelected: (AttributeOption) -> Unit = {}

    private val parameters = { parametersOf(this@UpSellProductSkuChildView) }
    @OptIn(KoinInternalApi::class)
    private val scope: Scope = getKoin().scopeRegistry.rootScope

    private val presenter: UpSellProductSkuChildContract.Presenter by lazy {
        scope.get(UpSellProductSkuChildContract.Presenter::class, null, parameters)
    }


    /**
     * Each call replaces the adapter, so the list shows only the latest strings.
     */
    override fun addAttributeOptions(attributeOptions: List<String>) {
        val adapter =
            getComboAdapter(context, attributeOptions, R.layout.sku_spinner)
        filledExposedDropDown.setAdapter(adapter)
        // The open-on-click listener is set here, so it starts working only once options have been
        // supplied.
        setComboClickListener()
    }

    init {
        inflate(context, R.layout.product_sku_child, this)
        filledExposedDropDown = findViewById(R.id.filled_exposed_dropdown)
        textInput = findViewById(R.id.textinput)
    }

    /**
     * Returns this so it can be chained after construction.
     */
    fun setOnShowDropEvent(action: () -> Unit): UpSellProductSkuChildView {
        showDropEvent = action
        return this
    }

    fun bind(
        childAttributes: ChildAttributes,
        onAttributeSelected: (AttributeOption) -> Unit,
    ) {
        this.onAttributeSelected = onAttributeSelected
        onHandleResponseSku(childAttributes)
    }

    /**
     * Only the focus listener and drop event are cleared; the item click listener and
     * onAttributeSelected stay until a later bind replaces them.
     */
    fun unbind() {
        filledExposedDropDown.onFocusChangeListener = null
        showDropEvent = {}
    }

    /**
     * Matches exact label text; any other label, such as "Cor", falls to else and returns null,
     * leaving options, listener and hint unset.
     */
    private fun onHandleResponseSku(
        childAttributes: ChildAttributes
    ) =
        when (childAttributes.label) {
            "Tamanho", "Voltagem" -> {
                // The presenter gets the options before the item listener exists, so clicked
                // positions refer to this list.
                presenter.setupAttributeOptions(childAttributes.options)
                setComboItemClickListener()
                setHintTextInput(childAttributes.label)
            }
            else -> null
        }

    private fun getComboAdapter(
        context: Context,
        options: List<String>,
        layout: Int = android.R.layout.simple_list_item_1
    ): ArrayAdapter<String> {
        return ArrayAdapter(context, layout, options)
    }

    private fun setComboClickListener(){
        filledExposedDropDown.setOnClickListener {
            filledExposedDropDown.showDropDown()
            showDropEvent()
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun setComboItemClickListener() =
        with(filledExposedDropDown) {
            // The presenter turns the list position into an AttributeOption, so the position must
            // index the options passed to setupAttributeOptions.
            onItemClickListener = AdapterView.OnItemClickListener { _, _, position, _ ->
                onAttributeSelected(
                    presenter.selectAttributeOption(position)
                )
            }
        }

    /**
     * The hint is the label itself, for example "Tamanho".
     */
    private fun setHintTextInput(value: String) {
        textInput.hint = value
    }
}
