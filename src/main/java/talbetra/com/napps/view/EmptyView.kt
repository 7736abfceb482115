/*
 * Shows an image, title, message and action button for empty or error states, inflated from a
 * binding and added to this layout. Every setter returns the view so calls chain, and each child
 * is fetched lazily through the binding on first use. The view starts hidden, so callers must make
 * it visible; reset restores the ops error look and shows the action again after hideAction.
 */
package talbetra.com.napps.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import br.com.talbetra.ui.custom.customview.NStyleButton
import br.com.talbetra.ui.custom.customview.NStyleImageView
import br.com.talbetra.ui.custom.customview.NStyleTextView
import br.com.talbetra.uicomponents.text.TextUtils
import com.shoestock.R
import databinding.ViewEmptyOpsBinding

/**
 * A generic view for handling exception or empty states
 */
open class EmptyView(context: Context?, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    private val imageLazy = lazy { binding.emptyViewImage }
    private val titleLazy = lazy { binding.emptyViewTitle }
    private val messageLazy = lazy { binding.emptyViewMessage }
    private val actionLazy = lazy { binding.emptyViewActionButton }

    /**
     * Inflated without attaching, then added once in init; init must stay below this declaration
     * or its delegate is not yet set.
     */
    private val binding: ViewEmptyOpsBinding by lazy {
        ViewEmptyOpsBinding.inflate(LayoutInflater.from(context), this, false)
    }

    fun setImage(@DrawableRes icon: Int): EmptyView {
        image.setBackgroundResource(icon)
        return this
    }

    fun setMessage(@StringRes message: Int): EmptyView {
        this.message.setText(message)
        return this
    }

    fun setTitle(@StringRes title: Int): EmptyView {
        this.title.setText(title)
        return this
    }

    fun hideAction(): EmptyView {
        action.visibility = View.GONE
        return this
    }

    /**
     * Uses the fixed wallet drawable, so only the title varies.
     */
    fun setIconTitle(@StringRes message: Int): EmptyView {
        setImage(R.drawable.wallet)
        setTitle(message)
        return this
    }

    fun showOpsError(): EmptyView {
        setImage(br.com.talbetra.di.R.drawable.icon_ops)
        setTitle(R.string.ops_title)
        return this
    }

    fun setAction(@StringRes title: Int, @DrawableRes btnBackground: Int, onClickListener: View.OnClickListener): EmptyView {
        // A title or background of 0 keeps the current value; the listener is always replaced.
        if (title != 0) {
            action.setText(title)
        }
        if (btnBackground != 0) {
            action.setBackgroundResource(btnBackground)
        }
        action.setOnClickListener(onClickListener)
        return this
    }

    fun setActionWithStyle(@StringRes title: Int, style: String?, onClickListener: View.OnClickListener): EmptyView {
        if (title != 0) {
            action.setText(title)
        }
        // A null or empty style keeps the button's current style.
        if (!TextUtils.isNullOrEmpty(style)) {
            action.setStyle(style)
        }
        action.setOnClickListener(onClickListener)
        return this
    }

    /**
     * Back to the ops error look with the action shown, undoing an empty-state setup.
     */
    fun reset(): EmptyView {
        showOpsError()
        action.visibility = View.VISIBLE
        return this
    }

    /**
     * Starts hidden on the gray background; callers show it after configuring.
     */
    init {
        setBackgroundColor(ContextCompat.getColor(this.context, R.color.grayBGColor))
        visibility = View.GONE
        addView(binding.root)
    }

    val image: NStyleImageView
        get() = imageLazy.value

    val title: NStyleTextView
        get() = titleLazy.value

    val message: NStyleTextView
        get() = messageLazy.value

    private val action: NStyleButton
        get() = actionLazy.value
}
