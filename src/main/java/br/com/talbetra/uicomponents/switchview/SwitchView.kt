/*
 * Compound view that shows a label next to a switch, both inflated from one layout. Construction
 * reads a horizontal gravity for each child from XML attributes and applies it. Callers then reach
 * the two children through read-only properties, set the label with a chainable call, or read the
 * checked state.
 */
package br.com.talbetra.uicomponents.switchview

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.lifecycle.LifecycleObserver
import br.com.talbetra.ui.custom.customview.NStyleSwitch
import br.com.talbetra.ui.custom.customview.NStyleTextView
import br.com.talbetra.uicomponents.R

class SwitchView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), LifecycleObserver {

    /**
     * The lookup result is cached on first read, so that first read has to come after the layout
     * is inflated in init.
     */
    private val switchText: NStyleTextView
        by lazy { this.findViewById(R.id.switch_text) }

    private val switchButton: NStyleSwitch
        by lazy { this.findViewById(R.id.switch_button) }

    /**
     * Stays 0 when the attribute is absent, because 0 is the fallback passed to getInt.
     */
    private var textHorizontalGravity: Int = 0

    private var buttonHorizontalGravity: Int = 0

    private fun setButtonGravity(gravity: Int) = this.switchButton.setGravity(gravity)

    private fun setTextGravity(gravity: Int) = this.switchText.setGravity(gravity)

    init {
        inflate(context, R.layout.view_switch, this)

        context.obtainStyledAttributes(
            attrs,
            R.styleable.SwitchViewText,
            defStyleAttr,
            0
        ).apply {
            textHorizontalGravity =
                getInt(
                    R.styleable.SwitchViewText_text_horizontal_gravity,
                    textHorizontalGravity
                )
        }

        context.obtainStyledAttributes(
            attrs,
            R.styleable.SwitchViewButton,
            defStyleAttr,
            0
        ).apply {
            buttonHorizontalGravity =
                getInt(
                    R.styleable.SwitchViewButton_button_horizontal_gravity,
                    buttonHorizontalGravity
                )
        }

        // Runs after inflation, so the lazy lookups resolve to the inflated children.
        setTextGravity(textHorizontalGravity)
        setButtonGravity(buttonHorizontalGravity)
    }

    val switch get() = switchButton

    val switchLabel get() = switchText

    /**
     * Returns this so several calls can be chained.
     */
    fun setSwitchLabel(label: CharSequence): SwitchView {
        this.switchText.text = label
        return this
    }

    /**
     * Read from the switch on each access and never stored.
     */
    val switchStatus get() = this.switchButton.isChecked
}
