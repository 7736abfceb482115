/*
 * An autocomplete text field that reads a style name from its XML attributes, applies it through
 * StyleManager and applies it again when updateStyle is called. While attached to a window, and
 * only if StyleManager.REGISTER_UPDATE is set, it holds the UpdateBroadcastReceiver returned by
 * registerObserver. Detaching or calling unregister releases that receiver and clears the
 * reference. The dropdown opens on click and on gaining focus, and filtering accepts text of any
 * length.
 */
package br.com.talbetra.ui.custom.customview

import android.content.Context
import android.graphics.Rect
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatAutoCompleteTextView
import br.com.talbetra.ui.R
import br.com.talbetra.ui.custom.broadcast.UpdateBroadcastReceiver
import br.com.talbetra.ui.custom.broadcast.UpdateReceiverCallback
import br.com.talbetra.ui.custom.manager.StyleManager

class NStyleAutoCompleteTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatAutoCompleteTextView(context, attrs, defStyleAttr), UpdateReceiverCallback {

    /**
     * Holds the last non-empty style name so updateStyle can apply it again, and stays empty when
     * no attributes are given.
     */
    var styleName = ""
        private set
    private var observable: UpdateBroadcastReceiver? = null

    // Suggestions are shown regardless of how much text was typed
    override fun enoughToFilter(): Boolean = true

    init {
        // Without attributes, no style is read or applied.
        attrs?.run {
            styleName = StyleManager.getsInstance(context).getStyleName(
                context,
                this,
                R.styleable.NStyleAutoCompleteTextView,
                R.styleable.NStyleAutoCompleteTextView_nStyleName
            )
            setStyle(styleName)
        }

        // The autofill opt-out is set only on API 26 and later, where importantForAutofill exists.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O)
            importantForAutofill = View.IMPORTANT_FOR_AUTOFILL_NO_EXCLUDE_DESCENDANTS
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (StyleManager.REGISTER_UPDATE) {
            observable = UpdateBroadcastReceiver.registerObserver(this)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        observable?.unregister(context)
        observable = null
    }

    /**
     * Opens the dropdown before the normal click handling, so suggestions appear without typing.
     */
    override fun performClick(): Boolean {
        showDropDown()
        return super.performClick()
    }

    override fun onFocusChanged(focused: Boolean, direction: Int, previouslyFocusedRect: Rect?) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect)
        if (focused) {
            showDropDown()
        }
    }

    fun setStyle(styleName: String) {
        // An empty name is ignored and the previous style name is kept.
        if (!TextUtils.isEmpty(styleName)) {
            this.styleName = styleName
            StyleManager.getsInstance(context).apply(this, styleName)
        }
    }

    override fun unregister() {
        observable?.unregister(context)
        observable = null
    }

    /**
     * Applies the stored name again, and does nothing while that name is empty.
     */
    override fun updateStyle() {
        setStyle(styleName)
    }

}
