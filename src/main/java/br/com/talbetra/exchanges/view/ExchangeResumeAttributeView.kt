package br.com.talbetra.exchanges.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import br.com.talbetra.exchanges.R
import br.com.talbetra.ui.custom.customview.NStyleLinearLayout
import br.com.talbetra.ui.custom.customview.NStyleTextView

/**
 * Widget attribute view responsable to create a generic attribute layout to be included in any screen
 *
 * Use the [fillAttributes] to fulfill the widgets with data information
 *
 */
class ExchangeResumeAttributeView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : NStyleLinearLayout(context, attrs, defStyleAttr) {


    private val label_textView: NStyleTextView
    private val description_textView: NStyleTextView

    init {
        // The layout must be inflated into this view before the two text views can be looked up.
        LinearLayout.inflate(context, R.layout.view_exchange_attribute, this)
        label_textView = findViewById(R.id.label_textView)
        description_textView = findViewById(R.id.description_textView)
        // Placeholder text is shown only in the layout editor preview.
        if (isInEditMode) {
            addPreviewData()
        }
    }

    private fun addPreviewData() {
        fillAttributes("Attribute label", "Attribute description")
    }

    /**
     * Fills the view attributes
     */
    fun fillAttributes(label: String, description: String) {
        // Each call replaces both texts rather than adding to them.
        label_textView.text = label
        description_textView.text = description
    }
}
