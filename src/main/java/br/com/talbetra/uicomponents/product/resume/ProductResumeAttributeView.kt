/*
 * Inflates a two-text row from a layout and exposes one method that writes a label and a
 * description into it; in the layout editor it fills itself with sample text, so the row shows
 * something without runtime data.
 */
package br.com.talbetra.uicomponents.product.resume

import android.content.Context
import android.util.AttributeSet
import android.view.View
import br.com.talbetra.ui.custom.customview.NStyleLinearLayout
import br.com.talbetra.ui.custom.customview.NStyleTextView
import br.com.talbetra.uicomponents.R

class ProductResumeAttributeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : NStyleLinearLayout(context, attrs, defStyleAttr) {

    private val label_textView: NStyleTextView
    private val description_textView: NStyleTextView

    init {
        // The layout has to be inflated into this view before the lookups below; otherwise the two
        // ids would not be found and the text views could not be assigned.
        View.inflate(context, R.layout.product_resume_attribute_view, this)

        label_textView = findViewById(R.id.label_textView)
        description_textView = findViewById(R.id.description_textView)

        if (isInEditMode) {
            addPreviewData()
        }
    }

    private fun addPreviewData() {
        fillAttributes("Attribute label", "Attribute description")
    }

    fun fillAttributes(label: String, description: String) {
        label_textView.text = label
        description_textView.text = description
    }
}
