/*
 * A styled button that opens VirtualDressingRoomActivity in one mode. Callers call bind to set the
 * title, icon and mode, and may register a side action with onClick. performClick runs that
 * action, asks the injected VirtualDressingRoomManager for the mode's URL, and starts the activity
 * with the URL and title as extras. Until bind has set a mode, a click only runs the default click
 * handling.
 */
package br.com.talbetra.virtualdressingroom

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import br.com.talbetra.ui.custom.customview.NStyleButton
import br.com.talbetra.ui.dp
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import java.util.Locale

private const val MINIMUM_HEIGHT = 48

private const val PADDING = 4

class VirtualDressingRoomButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : NStyleButton(context, attrs, defStyleAttr), KoinComponent {

    private val virtualDressingRoomManager by inject<VirtualDressingRoomManager>()
    private var title: String = ""
    private var mode: VirtualDressingRoomMode? = null
    private var onClickAction: () -> Unit = {}

    private fun setDefaultStyle(text: String, drawableRes: Int) {

        setCompoundDrawablesWithIntrinsicBounds(drawableRes, 0, 0, 0)

        setStyle(context.getString(R.string.style_sizebay_button))
        setText(text.toUpperCase(Locale.ROOT))
        setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.sizebay_text_size))
        compoundDrawablePadding = context.dp(PADDING)
        // PADDING and MINIMUM_HEIGHT are dp values converted to pixels by context.dp; the height
        // is truncated to a whole pixel.
        minimumHeight = context.dp(MINIMUM_HEIGHT).toInt()
        gravity = Gravity.CENTER
        isClickable = true
    }

    fun bind(title: String, drawableRes: Int, mode: VirtualDressingRoomMode) {
        this.title = title
        this.mode = mode
        setDefaultStyle(title, drawableRes)
    }

    fun onClick(action: () -> Unit) {
        onClickAction = action
    }

    override fun performClick(): Boolean {
        mode?.let { mode ->
            onClickAction()
            // An empty string comes back if the manager has no usable product id, and the activity
            // is still started with it.
            val url = virtualDressingRoomManager.urlForMode(mode)
            val intent = Intent(context, VirtualDressingRoomActivity::class.java)
                .putExtra(EXTRA_VIRTUAL_DRESSING_ROOM_URL, url)
                .putExtra(EXTRA_WEB_VIEW_TITLE, title)
            context.startActivity(intent)
        }
        return super.performClick()
    }
}
