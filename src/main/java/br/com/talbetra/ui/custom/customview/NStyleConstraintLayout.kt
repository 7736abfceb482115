/*
 * An open ConstraintLayout that reads a style name from XML, applies it through StyleManager and
 * applies it again when updateStyle is called. When StyleManager.REGISTER_UPDATE is set, an
 * UpdateBroadcastReceiver is registered on attach. That receiver is released through
 * clearObservable on detach or on unregister.
 */
package br.com.talbetra.ui.custom.customview

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import br.com.talbetra.ui.R
import br.com.talbetra.ui.custom.broadcast.UpdateBroadcastReceiver
import br.com.talbetra.ui.custom.broadcast.UpdateReceiverCallback
import br.com.talbetra.ui.custom.manager.StyleManager

open class NStyleConstraintLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), UpdateReceiverCallback {

    /**
     * Null until a name is read from attributes or set, and updateStyle does nothing while it is
     * null.
     */
    private var styleName: String? = null
    private var observable: UpdateBroadcastReceiver? = null

    init {
        attrs?.run {
            val styleName = StyleManager.getsInstance(context).getStyleName(
                context,
                this,
                R.styleable.NStyleConstraintLayout,
                R.styleable.NStyleConstraintLayout_nStyleName
            )
            // Stored before setStyle runs, even when the name is empty, although setStyle skips an
            // empty name.
            this@NStyleConstraintLayout.styleName = styleName
            setStyle(styleName ?: "")
        }
    }

    private fun clearObservable() {
        // A second call finds the reference null and does nothing.
        observable?.run {
            unregister(context)
            observable = null
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (StyleManager.REGISTER_UPDATE) {
            observable = UpdateBroadcastReceiver.registerObserver(this)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        clearObservable()
    }

    fun setStyle(styleName: String) {
        if (styleName.isNotEmpty()) {
            this.styleName = styleName
            StyleManager.getsInstance(context).apply(this, styleName)
        }
    }

    override fun unregister() {
        clearObservable()
    }

    override fun updateStyle() {
        styleName?.run { setStyle(this) }
    }
}
