/*
 * Inflates a price panel with a title, a total price and a disclaimer whose uppercased,
 * highlighted word is tied to a click callback. bind fills all three views once. handlerPrices can
 * then be called on every input change to overwrite the total with a sum from
 * CalculateTotalPriceUseCaseImpl.
 */
package br.com.talbetra.uicomponents.personalizationprice

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spannable
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.annotation.ColorInt
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import br.com.talbetra.core.extensions.toFormattedPrice
import br.com.talbetra.ui.custom.customview.NStyleTextView
import br.com.talbetra.uicomponents.R
import br.com.talbetra.uicomponents.personalizationprice.usecase.CalculateTotalPriceUseCaseImpl
import kotlin.Pair
import view.clicklistener.PersonalizationClickListener

class PersonalizationPriceView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    init {
        // Attaches the layout's children to this view, which the lazy findViewById lookups below
        // rely on when first read.
        LayoutInflater.from(context).inflate(R.layout.view_personalization_price, this)
    }

    private val label by lazy { findViewById<NStyleTextView>(R.id.personalization_price_text_label) }
    private val totalPrice by lazy { findViewById<NStyleTextView>(R.id.personalization_price_text_total_price) }
    private val disclaimer by lazy { findViewById<NStyleTextView>(R.id.personalization_price_text_disclaimer) }
    private val calculateUseCase = CalculateTotalPriceUseCaseImpl()

    /**
     * Colors and bolds the first occurrence of highlight in txt; for example, "Tap EDIT now" with
     * highlight "EDIT" styles indices 4 to 8.
     */
    private fun setStyleText(txt: String, highlight: String, @ColorInt color: Int): SpannableStringBuilder {
        val spannable = SpannableStringBuilder(txt)

        spannable.setSpan(ForegroundColorSpan(color), txt.indexOf(highlight), txt.indexOf(highlight) + highlight.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannable.setSpan(StyleSpan(Typeface.DEFAULT_BOLD.style), txt.indexOf(highlight), txt.indexOf(highlight) + highlight.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        return spannable
    }

    private fun setupDisclaimer(bold: String) {
        // The word is inserted through the string resource's format argument, so setStyleText can
        // find that same word in the result.
        val text = context.getString(R.string.personalization_price_disclaimer,bold)
        val color = ContextCompat.getColor(context, R.color.blackColor)
        disclaimer.text = setStyleText(text,bold,color)
    }

    fun bind(title: String, deeplinkLabel: String, price: String, callback: () -> Unit) {
        this.label.text = title
        this.totalPrice.text = price
        // The same uppercased string goes into the text and serves as the highlight, so the search
        // in setStyleText matches it.
        setupDisclaimer(deeplinkLabel.uppercase())
        disclaimer.setOnClickListener(PersonalizationClickListener(callback, 1))
    }

    /**
     * Keys are ignored; each value pairs entered text with its price, and the computed sum
     * replaces the price text set by bind.
     */
    fun handlerPrices(inputValues: Map<String, Pair<String, Int>>) {
        val newPrice = calculateUseCase.execute(inputValues)
        this.totalPrice.text = newPrice.toFormattedPrice()
    }
}
