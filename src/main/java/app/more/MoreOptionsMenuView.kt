/*
 * Provides a menu row that inflates its layout once, during construction, and offers chainable
 * setters for its title and badge. The title and badge views are read lazily through peekBinding,
 * so the first access to either forces the binding's inflation. Clicks reach the optional listener
 * through onMenuClick.
 */
package app.more

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout
import app.binding.RelativeTextBinding
import br.com.talbetra.ui.custom.customview.NStyleTextView
import br.com.talbetra.ui.hide
import br.com.talbetra.ui.show

class MoreOptionsMenuView @kotlin.jvm.JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    /**
     * LazyThreadSafetyMode.NONE adds no locking, so the first access must come from a single
     * thread; here that access happens in init during construction.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE, BindingInflater(this))
    private val mTitleOptionMenu: NStyleTextView? by lazy(TitleViewProvider(this))
    private val mBadge: NStyleTextView by lazy(BadgeViewProvider(this))

    var mListener: MenuClickListener? = null

    /**
     * Forces the binding to inflate and attaches its root as this view's child, because the
     * inflater does not attach it.
     */
    init {
        addView(
            binding.rootView
        )
    }

    /**
     * The title setters return this for chaining and do nothing when the title view is null.
     */
    fun setTitleRes(titleRes: Int): MoreOptionsMenuView {
        return apply {
            mTitleOptionMenu?.setText(titleRes)
        }
    }

    fun setMenuTitle(title: String): MoreOptionsMenuView {
        return apply {
            mTitleOptionMenu?.setText(title)
        }
    }

    fun setTitle(title: String): MoreOptionsMenuView {
        return apply {
            mTitleOptionMenu?.setText(title)
        }
    }

    fun showBadge(): MoreOptionsMenuView {
        return apply {
            mBadge.setText("")
            mBadge.show()
        }
    }

    fun hideBadge() {
        mBadge.hide()
    }

    fun peekBinding(): RelativeTextBinding = binding

    companion object {

        fun create(context: Context): MoreOptionsMenuView {
            return MoreOptionsMenuView(context)
        }

        fun onMenuClick(menu: MoreOptionsMenuView, view: View) {
            // Reports the menu's id and the title's current text, but only if a listener is set.
            menu.mListener?.onOptionClick(menu.id, menu.mTitleOptionMenu!!.text.toString())
        }

    }

    interface MenuClickListener {
        fun onOptionClick(id: Int, menuTitle: String)
    }

}
