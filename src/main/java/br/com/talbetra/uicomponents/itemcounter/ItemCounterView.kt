/*
 * Shows an eligible and an allowed quantity, with an optional description. The layout is inflated
 * once, on first use of binding, and bind and setDescription return the view itself so calls can
 * be chained.
 */
package br.com.talbetra.uicomponents.itemcounter

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import br.com.talbetra.ui.hide
import br.com.talbetra.ui.show
import br.com.talbetra.uicomponents.databinding.ViewItemCounterBinding

class ItemCounterView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {
    /**
     * Inflated without attaching (false), so init can add its root as a child itself.
     */
    private val binding: ViewItemCounterBinding by lazy(LazyThreadSafetyMode.NONE) {
        ViewItemCounterBinding.inflate(LayoutInflater.from(context), this, false)
    }

    init {
        addView(binding.root)
    }

    fun bind(
        eligibleQuantity: Int,
        allowedQuantity: Int
    ): ItemCounterView {

        // An allowed quantity of 0 hides the whole counter, and any other value, negative
        // included, shows it; both numbers are written in either case.
        if (allowedQuantity == 0) {
            hide()
        } else {
            show()
        }

        binding.counterEligibleQuantity.text = eligibleQuantity.toString()
        binding.counterAllowedQuantity.text = allowedQuantity.toString()
        return this
    }

    fun setDescription(description: String): ItemCounterView {
        binding.counterDescription.show()
        binding.counterDescription.text = description
        return this
    }
}
