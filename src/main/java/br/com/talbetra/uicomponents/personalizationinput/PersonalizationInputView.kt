/*
 * A ConstraintLayout with two text inputs, name and number, each with a max-characters label and a
 * price label, that passes user edits to a presenter. Any edit sends both current texts to the
 * presenter, which reports back through updateAllValue; that map is then handed to the registered
 * callback. bind passes the model list to the presenter, which sets up each input through
 * updateInputName or updateInputNumber. The layout is inflated in init before the listeners are
 * attached.
 */
package br.com.talbetra.uicomponents.personalizationinput

import android.content.Context
import android.text.InputFilter
import android.util.AttributeSet
import android.view.View
import android.widget.EditText
import androidx.constraintlayout.widget.ConstraintLayout
import br.com.talbetra.core.extensions.toPriceFormat
import br.com.talbetra.ui.custom.customview.NStyleTextView
import br.com.talbetra.uicomponents.R
import br.com.talbetra.uicomponents.personalizationinput.model.PersonalizationViewModel

class PersonalizationInputView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), PersonalizationInputContract.View {

    /**
     * These lazy lookups run on first access, so they find the views only because init inflates
     * the layout before setupEditText touches them.
     */
    private val nameInputText by lazy { findViewById<EditText>(R.id.personalization_edit_text_name) }
    private val numberInputText by lazy { findViewById<EditText>(R.id.personalization_edit_text_number) }
    private val maxCharsNameLabel by lazy { findViewById<NStyleTextView>(R.id.max_characters_name_label) }
    private val maxCharsNumberLabel by lazy { findViewById<NStyleTextView>(R.id.max_characters_number_label) }
    private val namePriceLabel by lazy { findViewById<NStyleTextView>(R.id.name_price_label) }
    private val numberPriceLabel by lazy { findViewById<NStyleTextView>(R.id.number_price_label) }

    /**
     * Starts as a no-op, so changes made before setCallbackChangedValue is called are dropped.
     */
    private var callbackValueChanged: (Map<String, Pair<String, Int>>) -> Unit = {}

    /**
     * Created on first use, by the first edit or by bind.
     */
    private val personalizationInputPresenter: PersonalizationInputContract.Presenter by lazy {
        PersonalizationInputPresenter(this)
    }

    init {
        View.inflate(context, R.layout.view_personalization_input, this)
        setupEditText()
    }

    private fun setUpNameLabels(model: PersonalizationViewModel) {
        // The price is stored in cents and formatted by toPriceFormat before it goes into the
        // string resource.
        maxCharsNameLabel.text = context.getString(R.string.personalization_max_chars_label, model.maxCharsInput)
        namePriceLabel.text = context.getString(R.string.personalization_price_label, (model.priceInCents).toPriceFormat())
    }

    private fun setUpNumberLabels(model: PersonalizationViewModel) {
        maxCharsNumberLabel.text = context.getString(R.string.personalization_max_chars_label, model.maxCharsInput)
        numberPriceLabel.text = context.getString(R.string.personalization_price_label, (model.priceInCents).toPriceFormat())
    }

    private fun setupEditText() {
        nameInputText.afterTextChanged {
            updateValues()
        }
        numberInputText.afterTextChanged {
            updateValues()
        }
    }

    /**
     * Both fields are always sent together, so the presenter gets the full input state on every
     * change.
     */
    private fun updateValues() {
        personalizationInputPresenter.updateValue(nameInputText.text.toString(), numberInputText.text.toString())
    }

    /**
     * Returns this so calls can chain, as in view.bind(list).setCallbackChangedValue { }.
     */
    fun bind(personalizationViewModel: List<PersonalizationViewModel>): PersonalizationInputView {
        personalizationInputPresenter.bind(personalizationViewModel)
        return this
    }

    fun setCallbackChangedValue(callback: (Map<String, Pair<String, Int>>) -> Unit): PersonalizationInputView {
        this.callbackValueChanged = callback
        return this
    }

    /**
     * An empty argument leaves that field's current text as it is instead of clearing it.
     */
    fun setInputValues(name: String, number: String) {
        if (name.isNotEmpty())
            nameInputText.setText(name)
        if (number.isNotEmpty())
            numberInputText.setText(number)
    }

    override fun updateAllValue(values: Map<String, Pair<String, Int>>) {
        callbackValueChanged(values)
    }

    override fun updateInputName(value: PersonalizationViewModel) {
        // Replaces the whole filter array, so any earlier filters on this field are discarded.
        nameInputText.filters = arrayOf(InputFilter.LengthFilter(value.maxCharsInput))
        setUpNameLabels(value)
    }

    override fun updateInputNumber(value: PersonalizationViewModel) {
        numberInputText.filters = arrayOf(InputFilter.LengthFilter(value.maxCharsInput))
        setUpNumberLabels(value)
    }
}
