/*
 * Combines a Material RangeSlider with two text fields for the low and high ends of a range, and
 * keeps the slider and fields in sync. bind must run first: it stores the formatter and callback,
 * sets bounds and step, and writes the first values. Only then does it attach the slider, Done-key
 * and formatting listeners. Moving a thumb rewrites both fields; pressing Done in a field parses
 * its masked text, clamps it against the other end and the bounds, and feeds it back through
 * setValues. The shared isFormatted flag lets the formatting watcher skip text the view wrote
 * itself.
 */
package br.com.talbetra.uicomponents.textRangeSlider

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.constraintlayout.widget.ConstraintLayout
import br.com.talbetra.uicomponents.R
import br.com.talbetra.uicomponents.databinding.ViewTextRangeSliderBinding
import com.google.android.material.slider.RangeSlider
import java.math.BigDecimal
import kotlin.math.floor

class TextRangeSlider @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    private var onValueChangedListener: (() -> Unit)? = null
    private var formatter: ((Float) -> String)? = null
    private val binding: ViewTextRangeSliderBinding
    /**
     * Raised before each setText made from code and cleared by the next formatting-watcher pass,
     * which then leaves that text as it is.
     */
    private var isFormatted = false
    var isDecimal: Boolean = false
        private set

    init {
        val inflater = LayoutInflater.from(context)

        binding = ViewTextRangeSliderBinding.inflate(inflater, this, true)

        val attr = context.obtainStyledAttributes(
            attrs,
            R.styleable.TextRangeSlider
        )

        // Uses the XML label when given, else the default string resource; the attributes are
        // recycled once both labels are read.
        attr.getString(R.styleable.TextRangeSlider_maximumLabel)?.run {
            setMaximumLabel(this)
        } ?: setMaximumLabel(context.getString(R.string.maximum_default_label))

        attr.getString(R.styleable.TextRangeSlider_minimumLabel)?.run {
            setMinimumLabel(this)
        } ?: setMinimumLabel(context.getString(R.string.minimum_default_label))

        attr.recycle()

        with(binding) {
            rangeSliderMaximumLayout.setStyle(rangeSliderMaximumLayout.styleName)
            rangeSliderMinimumLayout.setStyle(rangeSliderMinimumLayout.styleName)
        }
    }

    /**
     * After unMask the decimal comma has become a dot, which is then removed too, so "R$ 1.234,56"
     * yields "123456", the value in hundredths as bind takes it, and "50%" yields "50".
     */
    private fun getUnmaskedStringValues(): List<String> {
        with(binding) {
            return listOf(
                minimumEdt.text.toString().unMask().replace(".", ""), maximumEdt.text.toString()
                    .unMask()
                    .replace(".", "")
            )
        }
    }

    /**
     * Snaps down to the step at or below value, counted from valueFrom, then clamps to the bounds:
     * valueFrom 0, step 2.5 and value 7 give floor(2.8) = 2 steps, so 5.
     */
    private fun roundValueByStepSize(value: Float): Float {
        val nearestWholeStep = floor((value - binding.rangeSlider.valueFrom) / binding.rangeSlider.stepSize).toInt()
            .toFloat()

        val roundedValue = binding.rangeSlider.valueFrom + binding.rangeSlider.stepSize * nearestWholeStep

        return validateValue(roundedValue, binding.rangeSlider.valueFrom, binding.rangeSlider.valueTo)
    }

    private fun addSliderListeners() {
        binding.run {
            // Fires on every thumb move, including moves caused by setValues, and rewrites both
            // fields.
            rangeSlider.addOnChangeListener { slider, _, _ ->
                setMinimumEdtFormattedText(slider.values[0])
                setMaximumEdtFormattedText(slider.values[1])
            }

            rangeSlider.addOnSliderTouchListener(object : RangeSlider.OnSliderTouchListener {
                override fun onStartTrackingTouch(slider: RangeSlider) {
                    // do nothing
                }

                // The callback runs once per drag, when the finger lifts, not on each move.
                override fun onStopTrackingTouch(slider: RangeSlider) {
                    onValueChangedListener?.invoke()
                }
            })
        }
    }

    private fun setMaximumEdtFormattedText(value: Float) {
        // Set before setText so this field's formatting watcher leaves the already formatted text
        // alone.
        isFormatted = true
        binding.maximumEdt.setText(formatter?.invoke(value))
    }

    private fun setMinimumEdtFormattedText(value: Float) {
        isFormatted = true
        binding.minimumEdt.setText(formatter?.invoke(value))
    }

    private fun addMaximumValueTextChangeListener() {
        with(binding.maximumEdt) {
            imeOptions = EditorInfo.IME_ACTION_DONE
            setOnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    // The low end comes from the minimum field, or valueFrom if that does not
                    // parse; the high end is the slider's valueTo, not any text.
                    val parsedMinimumValue = binding.minimumEdt.text.toString().unMask().toFloatOrNull()
                        ?: binding.rangeSlider.valueFrom
                    val textValue = binding.rangeSlider.valueTo

                    val unMaskedText = text.toString().unMask()

                    // Orders the pair so coerceIn always gets the lower bound first.
                    val (minValue, maxValue) = if (parsedMinimumValue <= textValue) {
                        parsedMinimumValue to textValue
                    } else {
                        textValue to parsedMinimumValue
                    }

                    // An entry that does not parse falls back to the low end; with a minimum field
                    // of 10 and valueTo 100, a typed 150 becomes 100.
                    setValues(minValue, (unMaskedText.toFloatOrNull() ?: minValue).coerceIn(minValue, maxValue))
                    onValueChangedListener?.invoke()

                    // Consumes Done; other actions return false and keep their default handling.
                    return@setOnEditorActionListener true
                }
                false
            }
            addTextFormatWatcher(this)
        }
    }

    private fun addMinimumValueTextChangeListener() {
        with(binding.minimumEdt) {
            imeOptions = EditorInfo.IME_ACTION_DONE
            setOnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    // Mirrors the maximum field: the typed minimum is clamped between valueFrom
                    // and the maximum field's value (valueTo if that does not parse), and an entry
                    // that does not parse falls back to that maximum.
                    val parsedMaximumValue = binding.maximumEdt.text.toString().unMask().toFloatOrNull()
                        ?: binding.rangeSlider.valueTo
                    val textValue = binding.rangeSlider.valueFrom
                    val unMaskedText = text.toString().unMask()

                    val (minValue, maxValue) = if (textValue <= parsedMaximumValue) {
                        textValue to parsedMaximumValue
                    } else {
                        parsedMaximumValue to textValue
                    }

                    setValues((unMaskedText.toFloatOrNull() ?: parsedMaximumValue).coerceIn(minValue, maxValue), maxValue)
                    onValueChangedListener?.invoke()

                    return@setOnEditorActionListener true
                }
                false
            }
            addTextFormatWatcher(this)
        }
    }

    private fun addTextFormatWatcher(editText: EditText) {
        val textWatcher = object : TextWatcher {
            // Guards against re-entry, since setText inside afterTextChanged calls this watcher
            // again.
            private var isEditing = false
            private var previousText = ""

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                previousText = s?.toString() ?: ""
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // do nothing
            }

            override fun afterTextChanged(s: Editable?) {
                if (isEditing || s == null) return

                if (isFormatted) {
                    isFormatted = false
                    return
                }

                // Deletions are left unformatted so a backspace is not undone by the reformat.
                if (s.length < previousText.length) return

                val inputString = s.toString()
                val digitsOnly = inputString.replace(Regex("[^\\d]"), "")

                if (digitsOnly.isBlank()) {
                    return
                }

                isEditing = true

                // In decimal mode the digits are read as hundredths: typing 4 after "R$ 1,23"
                // gives the digits 1234, so 12.34.
                val number: Number = if (isDecimal) {
                    try {
                        val decimalNumber = BigDecimal(digitsOnly).setScale(2)
                        decimalNumber.divide(BigDecimal(100))
                    } catch (e: NumberFormatException) {
                        BigDecimal.ZERO
                    }
                } else {
                    // Digit strings too long for an Int become 0.
                    digitsOnly.toIntOrNull() ?: 0
                }

                val formattedString = formatter?.invoke(number.toFloat()) ?: ""
                editText.setText(formattedString)
                // Puts the cursor at the end of the new text.
                editText.setSelection(formattedString.length.coerceAtMost(editText.text.length))

                isEditing = false
            }
        }

        editText.addTextChangedListener(textWatcher)
    }

    fun bind(
        fromValue: Int,
        toValue: Int,
        isDecimal: Boolean,
        formatter: (Float) -> String,
        onValueChangedListener: (() -> Unit),
    ) {
        this.formatter = formatter
        this.isDecimal = isDecimal
        this.onValueChangedListener = onValueChangedListener

        // In decimal mode fromValue and toValue are hundredths: 1000 and 501000 give bounds 10 and
        // 5010 with step 500000 × 0.0001 = 50.
        var min = fromValue.toFloat()
        var max = toValue.toFloat()
        var step = 1f

        if (isDecimal) {
            min = fromValue / 100f
            max = toValue / 100f
            step = TextRangeSliderUtils.getCurrencyStepSize(fromValue, toValue)
        }

        // Equal bounds are widened by one with step 1, since the slider needs valueFrom below
        // valueTo.
        if (min == max) {
            max += 1f
            step = 1f
        }

        // The bounds go in before setValues, which clamps against them.
        binding.rangeSlider.valueFrom = min
        binding.rangeSlider.valueTo = max

        setStepSize(step)
        setValues(min, max)
        // No watcher is attached yet, so the flag raised by setValues above was never consumed;
        // clearing it keeps the first user edit from being skipped.
        isFormatted = false
        addMinimumValueTextChangeListener()
        addMaximumValueTextChangeListener()
        addSliderListeners()
    }

    /**
     * Accepts the bounds in either order, since coerceIn throws when the lower bound exceeds the
     * upper: (5, 10, 3) clamps to 3..10 and stays 5.
     */
    private fun validateValue(value: Float, min: Float, max: Float): Float {
        if (min < max)
            return value.coerceIn(min, max)
        return value.coerceIn(max, min)
    }

    fun clearValues(shouldInvoke: Boolean = false) {
        // Moves both ends back to the slider bounds; the callback runs only when asked.
        setValues(getValueFrom(), getValueTo())

        if (shouldInvoke)
            onValueChangedListener?.invoke()
    }

    fun setFormatter(formatter: (Float) -> String) {
        this.formatter = formatter
    }

    fun setMaximumLabel(maximumLabel: String) {
        binding.rangeSliderMaximumLabel.text = maximumLabel
    }

    fun setMinimumLabel(minimumLabel: String) {
        binding.rangeSliderMinimumLabel.text = minimumLabel
    }

    fun setStepSize(stepSize: Float) {
        binding.rangeSlider.stepSize = stepSize
    }

    fun setValues(minimumValue: Float, maximumValue: Float) {
        // The minimum is held between valueFrom and the requested maximum, then the maximum
        // between that minimum and valueTo.
        val validMinimumValue = validateValue(minimumValue, getValueFrom(), maximumValue)
        val validMaximumValue = validateValue(maximumValue, validMinimumValue, getValueTo())
        // The thumbs get step-rounded values, which fires the change listener and rewrites the
        // fields with those rounded values.
        binding.rangeSlider.setValues(
            roundValueByStepSize(validMinimumValue),
            roundValueByStepSize(validMaximumValue)
        )
        // Runs after that, so the fields end up with the unrounded values: with step 50 from 10, a
        // value of 37 puts the thumb at 10 but the field shows 37.
        setMinimumEdtFormattedText(validMinimumValue)
        setMaximumEdtFormattedText(validMaximumValue)
    }

    /**
     * Strips "R$" with an optional space (plain or the no-break one the currency format puts),
     * "%" and thousands dots, then turns the decimal comma into a dot, so "R$ 1.234,56" gives
     * "1234.56".
     */
    private fun String.unMask() = replace(Regex("(R\\$[\\s\u00a0]?|%|\\.)"), "").replace(",", ".")

    /**
     * Joins both unmasked field texts with a hyphen, e.g. "1000-501000" for R$ 10,00 to R$
     * 5.010,00.
     */
    fun getQueryString() = getUnmaskedStringValues().run { "${this[0]}-${this[1]}" }

    fun getValueFrom() = binding.rangeSlider.valueFrom

    fun getValueTo() = binding.rangeSlider.valueTo

    /**
     * Parsed from the text fields, not from the slider thumbs. A field that does not parse gives
     * valueFrom or valueTo.
     */
    fun getValues() = listOf(
        binding.minimumEdt.text.toString().unMask().toFloatOrNull() ?: getValueFrom(),
        binding.maximumEdt.text.toString().unMask().toFloatOrNull() ?: getValueTo()
    )
}
