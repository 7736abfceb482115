/*
 * Inflates a fixed layout into itself at construction, then fills its image, title, message and
 * action button through setters that each return the same view, so calls can be chained. The child
 * views are looked up lazily, so their first use comes after init has already inflated the layout.
 */
package br.com.talbetra.uicomponents.emptyview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import br.com.talbetra.ui.custom.customview.NStyleButton
import br.com.talbetra.ui.custom.customview.NStyleImageView
import br.com.talbetra.ui.custom.customview.NStyleTextView
import br.com.talbetra.uicomponents.R
import view.clicklistener.CommunicationClickListener

class EmptyView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    /**
     * Resolved on first access by searching the inflated children, which exist only because init
     * runs before any setter can be called.
     */
    private val emptyViewImage: NStyleImageView by lazy {
        findViewById(
            R.id.empty_view_image
        )
    }
    private val emptyViewTitle: NStyleTextView by lazy {
        findViewById(
            R.id.empty_view_title
        )
    }
    private val emptyViewMessage: NStyleTextView by lazy {
        findViewById(
            R.id.empty_view_message
        )
    }
    private val emptyViewActionButton: NStyleButton by lazy {
        findViewById(
            R.id.empty_view_action_button
        )
    }

    init {
        // Passing this as the root attaches the inflated children directly to this RelativeLayout.
        LayoutInflater.from(context).inflate(R.layout.empty_view, this)
    }

    fun bind(@StringRes titleRes: Int, @StringRes messageRes: Int): EmptyView {
        emptyViewTitle.setText(titleRes)
        emptyViewMessage.setText(messageRes)
        return this
    }

    fun setAction(@StringRes textRes: Int, @DrawableRes backgroundRes: Int, action: () -> Unit): EmptyView {
        // Zero is not a valid resource id, so passing it skips this step and the button keeps the
        // text from the layout.
        if (textRes != 0) {
            emptyViewActionButton.setText(textRes)
        }
        if (backgroundRes != 0) {
            emptyViewActionButton.setBackgroundResource(backgroundRes)
        }
        // A new listener wrapping action replaces any one set by an earlier call.
        emptyViewActionButton.setOnClickListener(CommunicationClickListener(action, 2))
        return this
    }

    fun setImage(@DrawableRes imageRes: Int): EmptyView {
        // The drawable is set as the view's background, not as its image content.
        emptyViewImage.setBackgroundResource(imageRes)
        return this
    }
}
