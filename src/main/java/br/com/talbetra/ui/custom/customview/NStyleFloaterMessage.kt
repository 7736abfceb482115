/*
 * A card that shows a message text with an icon, inflated through view binding and added to the
 * card in init. The style name read from XML is stored but not applied in init. setStyle passes
 * the container, text and icon views to StyleManager, and updateStyle applies the stored name
 * again. When StyleManager.REGISTER_UPDATE is set, the receiver is registered on attach and then
 * released on detach.
 */
package br.com.talbetra.ui.custom.customview

import android.content.Context
import android.text.SpannableStringBuilder
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import androidx.annotation.DrawableRes
import androidx.cardview.widget.CardView
import br.com.talbetra.ui.R
import br.com.talbetra.ui.custom.broadcast.UpdateBroadcastReceiver
import br.com.talbetra.ui.custom.broadcast.UpdateReceiverCallback
import br.com.talbetra.ui.custom.manager.StyleManager
import br.com.talbetra.ui.databinding.ViewFloaterMessageBinding

class NStyleFloaterMessage @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : CardView(context, attrs, defStyleAttr), UpdateReceiverCallback {

    /**
     * An unsynchronized lazy binding that is first created by addView in init, so every later
     * access reuses the same instance.
     */
    private val binding: ViewFloaterMessageBinding by lazy(LazyThreadSafetyMode.NONE) {
        ViewFloaterMessageBinding.inflate(
            LayoutInflater.from(context),
            this,
            false
        )
    }

    private var styleName: String = ""
    private var observable: UpdateBroadcastReceiver? = null

    init {
        addView(binding.root)
        // Only stores the name, and nothing is styled until setStyle is called.
        attrs?.run {
            styleName = StyleManager.getsInstance(context).getStyleName(
                context,
                this,
                R.styleable.NStyleFloaterMessage,
                R.styleable.NStyleFloaterMessage_nStyleName
            )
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
        unregister()
    }

    /**
     * The let block returns this, so each setter yields the view for chaining.
     */
    fun setGravityCenter() = this.let {
        binding.messageText.gravity = Gravity.CENTER
        it
    }

    fun setIcon(@DrawableRes icon: Int) = this.let {
        binding.messageIcon.setImageDrawable(context.getDrawable(icon))
        it
    }

    fun setStyle(styleName: String) = this.let {
        // Blank names, including names with only whitespace, are ignored and the previous name is
        // kept.
        if (styleName.isNotBlank()) {
            this.styleName = styleName
            StyleManager.getsInstance(context).apply(
                binding.messageContainer,
                binding.messageText,
                binding.messageIcon,
                styleName
            )
        }
        it
    }

    fun setText(message: String) = this.let {
        binding.messageText.text = message
        it
    }

    fun setText(message: SpannableStringBuilder) = this.let {
        binding.messageText.text = message
        it
    }

    override fun unregister() {
        observable?.unregister(context)
        observable = null
    }

    override fun updateStyle() {
        // Applies the stored name again, and when no name is stored the blank check makes this do
        // nothing.
        setStyle(this.styleName)
    }
}
