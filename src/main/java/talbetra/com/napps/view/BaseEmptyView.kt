package talbetra.com.napps.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import br.com.talbetra.ui.custom.customview.NStyleButton
import br.com.talbetra.ui.custom.customview.NStyleImageView
import com.shoestock.R

/**
 * An empty or error state: image, title, message and one action button. EmptyView_ inflates
 * view_empty_ops into it and binds the views.
 */
open class BaseEmptyView(context: Context?, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    @JvmField
    var emptyImage: NStyleImageView? = null

    @JvmField
    var titleText: TextView? = null

    @JvmField
    var messageText: TextView? = null

    @JvmField
    var actionButton: NStyleButton? = null

    /**
     * The ops image and title of a failed request; the caller sets the message.
     */
    fun configNetworkError() {
        emptyImage?.setBackgroundResource(br.com.talbetra.di.R.drawable.icon_ops)
        titleText?.setText(R.string.ops_title)
    }

    /**
     * A 0 title or background keeps what the layout shows.
     */
    fun setButton(@StringRes title: Int, @DrawableRes background: Int, onClick: () -> Unit) {
        if (title != 0) {
            actionButton?.setText(title)
        }
        if (background != 0) {
            actionButton?.setBackgroundResource(background)
        }
        actionButton?.setOnClickListener { onClick() }
    }
}
