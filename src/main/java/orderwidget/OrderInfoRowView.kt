/*
 * Two-text row built in code and filled through bind.
 */
package orderwidget

import android.content.Context
import android.view.Gravity
import android.widget.LinearLayout
import br.com.talbetra.ui.custom.customview.NStyleTextView

/**
 * A label and its value on one line, the value at the end.
 */
class OrderInfoRowView(context: Context) : LinearLayout(context) {

    private val keyText = NStyleTextView(context)
    private val valueText = NStyleTextView(context).also { it.gravity = Gravity.END }

    init {
        // Width 0 with weight 1 on both children splits the row into equal halves.
        addView(keyText, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(valueText, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
    }

    /**
     * A null key or value leaves that side empty.
     */
    fun bind(key: String?, value: String?) {
        keyText.text = key
        valueText.text = value
    }
}
