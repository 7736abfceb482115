/*
 * Shows a single size label inflated from view_size, with a dash in place of a missing size.
 */
package br.com.talbetra.uicomponents.size

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import br.com.talbetra.ui.custom.customview.NStyleTextView
import br.com.talbetra.uicomponents.R

class SizeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0

) : LinearLayout(context, attrs, defStyleAttr) {

    private val sizeLabelDescription: NStyleTextView by lazy {
        findViewById(R.id.size_label_description)
    }

    init {
        LinearLayout.inflate(context, R.layout.view_size, this)
    }

    /**
     * Returns this so calls can be chained. A null size shows "-", but an empty string is shown as
     * it is, which leaves the label blank.
     */
    fun setSize(size: String?): SizeView {
        if (size == null) sizeLabelDescription.text = "-"
        else sizeLabelDescription.text = size
        return this
    }
}
