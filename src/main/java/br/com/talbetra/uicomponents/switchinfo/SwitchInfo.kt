/*
 * Inflates its layout directly into this ConstraintLayout, caches three children, and exposes
 * setters that each return the same instance so title, description and extraInfo can be chained in
 * any order.
 */
package br.com.talbetra.uicomponents.switchinfo

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageButton
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import br.com.talbetra.ui.custom.customview.NStyleSwitch
import br.com.talbetra.ui.hide
import br.com.talbetra.ui.show
import br.com.talbetra.uicomponents.R

class SwitchInfo @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val info_Switch: NStyleSwitch
    private val info_switch_description_textView: TextView
    private val info_imageButton: ImageButton

    init {
        // Children attach straight to this view, so the lookups below must come after this call.
        LayoutInflater.from(context).inflate(R.layout.view_switch_info, this)

        info_Switch = this.findViewById(R.id.info_Switch)
        info_switch_description_textView = this.findViewById(R.id.info_switch_description_textView)
        info_imageButton = this.findViewById(R.id.info_imageButton)
    }

    fun title(text: String): SwitchInfo {
        info_Switch.text = text
        return this
    }

    fun description(description: String): SwitchInfo {
        info_switch_description_textView.text = description
        return this
    }

    /**
     * Blank includes whitespace-only text. A non-blank value replaces the click listener, which
     * passes that same string back to action; a later blank call hides the button without removing
     * the listener.
     */
    fun extraInfo(info: String, action: (String) -> Unit): SwitchInfo {
        when {
            info.isBlank() -> this.info_imageButton.hide()
            else -> {
                this.info_imageButton.show()
                this.info_imageButton.setOnClickListener { action(info) }
            }
        }
        return this
    }
}
