/*
 * A RelativeLayout row that inflates the options-menu layout, shows a title and an optional badge,
 * and forwards clicks to an OptionsMenuListener. Setters return the view itself, so calls can be
 * chained after newInstance. The binding is inflated lazily the first time init touches it, and
 * the whole view is the click target. A click reports the view's id and its current title text,
 * and is dropped when no listener is set.
 */
package talbetra.com.napps.more

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import br.com.talbetra.ui.custom.customview.NStyleTextView
import br.com.talbetra.ui.hide
import br.com.talbetra.ui.show
import databinding.OptionsMenuBinding

@SuppressLint("ViewConstructor")
class OptionsMenuMoreView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    /**
     * NONE mode skips synchronization. The binding is first touched in init, on the thread that
     * constructs the view.
     */
    private val binding: OptionsMenuBinding by lazy(LazyThreadSafetyMode.NONE) {
        OptionsMenuBinding.inflate(LayoutInflater.from(context))
    }

    private val mBadge: NStyleTextView by lazy { binding.badgeOptionMenu }
    private val mTitleOptionMenu: NStyleTextView by lazy { binding.optionMenuTitle }

    var mListener: OptionsMenuListener? = null

    init {
        addView(binding.root)
        setOnClickListener { onTitleClick(this, it) }
    }

    fun setTitle(title: String): OptionsMenuMoreView {
        mTitleOptionMenu?.text = title
        return this
    }

    fun setTitleText(text: String): OptionsMenuMoreView {
        mTitleOptionMenu?.text = text
        return this
    }

    fun setTitleResId(title: Int): OptionsMenuMoreView {
        mTitleOptionMenu?.setText(title)
        return this
    }

    /**
     * Zero or negative counts hide the badge. For example, 3 shows "3", while 0 sets the text "0"
     * but hides it.
     */
    fun setBadgeCount(count: Int): OptionsMenuMoreView {
        mBadge?.text = count.toString()
        if (count > 0) mBadge.show() else mBadge.hide()
        return this
    }

    fun showBadgeDot(): OptionsMenuMoreView {
        // Empty text leaves the badge visible as a bare marker.
        mBadge?.text = ""
        mBadge.show()
        return this
    }

    fun hideBadge() {
        mBadge.hide()
    }

    // Click handler: reports this item's id and title to the listener
    private fun onTitleClick(menuMore: OptionsMenuMoreView, view: View) {
        val listener = menuMore.mListener
        if (listener != null) {
            listener.onOptionSelected(menuMore.id, menuMore.mTitleOptionMenu.text.toString())
        }
    }

    interface OptionsMenuListener {
        fun onOptionSelected(id: Int, title: String?)
    }

    companion object {
        @JvmStatic
        fun newInstance(context: Context): OptionsMenuMoreView = OptionsMenuMoreView(context)
    }
}
