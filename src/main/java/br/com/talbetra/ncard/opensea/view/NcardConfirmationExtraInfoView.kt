/*
 * A disclaimer row made from an inflated layout that holds a text view and an info button.
 * textAndLink shows either plain text or a tappable link, styled with the action color, padding
 * and a touch ripple. info shows the button only for non-blank info text. Both taps pass their
 * string to an openAction supplied by the caller, so this view opens nothing itself.
 */
package br.com.talbetra.ncard.opensea.view

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import br.com.talbetra.ncard.R
import br.com.talbetra.ui.bold
import br.com.talbetra.ui.getColorFromProperties
import br.com.talbetra.ui.hide
import br.com.talbetra.ui.show

class NcardConfirmationExtraInfoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val info_textView: TextView
    private val info_imageButton: ImageButton

    init {
        // Inflates with this view as the parent, so the child views can be found right after.
        inflate(context, R.layout.view_ncard_confirmation_disclaimer, this)
        info_textView = findViewById(R.id.info_textView)
        info_imageButton = findViewById(R.id.info_imageButton)
    }

    private fun onInfoClick(openAction: (String) -> Unit, infoText: String, view: View) {
        openAction.invoke(infoText)
    }

    private fun setupLink(text: String, link: String, openAction: (String) -> Unit) {
        info_textView.show()
        info_textView.bold()
        info_textView.text = text
        info_textView.setTextColor(
            info_textView.context.getColorFromProperties(
                "actionColor",
                ContextCompat.getColor(info_textView.context, R.color.gray60Color)
            )
        )
        // Adds one margin of vertical padding on each side, which enlarges the tap area around the
        // link.
        info_textView.setPadding(
            0,
            info_textView.resources.getDimensionPixelSize(R.dimen.margin),
            0,
            info_textView.resources.getDimensionPixelSize(R.dimen.margin)
        )

        val outValue = TypedValue()
        // Resolves the theme's selectableItemBackground to a resource id so the link shows touch
        // feedback; passing true follows references to the final resource.
        info_textView.context.theme.resolveAttribute(
            android.R.attr.selectableItemBackground,
            outValue,
            true
        )
        info_textView.setBackgroundResource(outValue.resourceId)

        info_textView.setOnClickListener { onLinkClick(openAction, link, it) }
    }

    private fun onLinkClick(openAction: (String) -> Unit, link: String, view: View) {
        openAction.invoke(link)
    }

    private fun setupText(text: String) {
        info_textView.text = text
    }

    fun info(infoText: String, openAction: (String) -> Unit) {
        // A blank text hides the button, so no click can pass an empty string to openAction.
        if (infoText.isBlank()) {
            info_imageButton.hide()
        } else {
            info_imageButton.show()
            info_imageButton.setOnClickListener { onInfoClick(openAction, infoText, it) }
        }
    }

    fun textAndLink(text: String, link: String, openAction: (String) -> Unit) {
        // A blank link only sets the text; no link styling or click listener is applied on this
        // path.
        if (link.isBlank()) {
            setupText(text)
        } else {
            setupLink(text, link, openAction)
        }
    }

}
