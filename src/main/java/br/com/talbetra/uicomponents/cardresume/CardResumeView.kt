/*
 * Summary card view that inflates its own layout and offers chainable setters for the title, flag
 * icon, edit click action and two-line info text. Each setter returns the view itself through
 * apply, so calls can be chained in any order after construction. Child views are looked up lazily
 * on first access, which works because init has already inflated the layout into this view before
 * any setter can run.
 */
package br.com.talbetra.uicomponents.cardresume

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import br.com.talbetra.ui.custom.customview.NStyleTextView
import br.com.talbetra.ui.utils.StyleUtils
import br.com.talbetra.uicomponents.R
import view.clicklistener.CommunicationClickListener

class CardResumeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val resumeTitle by lazy { findViewById<TextView>(R.id.tv_resume_title) }
    private val resumeEdit by lazy { findViewById<TextView>(R.id.tv_resume_edit) }
    private val resumeFlag by lazy { findViewById<ImageView>(R.id.iv_resume_flag) }
    private val resumeInfo by lazy { findViewById<NStyleTextView>(R.id.tv_resume_info) }

    init {
        inflate(context, R.layout.view_card_resume, this)
    }

    fun setTitle(@StringRes title: Int) = this.apply {
        resumeTitle.text = resources.getString(title)
    }

    fun setEditAction(action: () -> Unit) = this.apply {
        resumeEdit.setOnClickListener(CommunicationClickListener(action, 1))
    }

    fun setFlag(@DrawableRes flag: Int) = this.apply {
        resumeFlag.setImageDrawable(context.getDrawable(flag))
    }

    /**
     * Both values are formatted into the two_lines_text string resource by
     * StyleUtils.setBoldValue, using the black color resource.
     */
    fun setInfo(brandPrice: String, installment: String) = this.apply {
        StyleUtils.setBoldValue(
            context,
            resumeInfo,
            R.string.two_lines_text,
            brandPrice,
            installment,
            context.getColor(R.color.blackColor)
        )
    }

}
