/*
 * A tab view that inflates its layout once into a binding and adds the layout root as a child
 * while it is constructed. bind stores two colour pairs, sets the title and puts the tab in its
 * selected look. After that, showNormal and showSelected switch the label text colour and the
 * separator background between those stored pairs. A click anywhere on the root calls the onClick
 * lambda passed to the constructor.
 */
package app.customtab

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.SeparatorBinding
import com.shoestock.R

class CustomTabView(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0, val onClick: () -> Unit): ConstraintLayout(context, null, defStyle) {

    /**
     * These four colours are kept by bind so that showNormal and showSelected can apply them again
     * later; each one is 0 until bind runs.
     */
    var selectedTextColor: Int = 0
    var normalTextColor: Int = 0
    var selectedBackground: Int = 0
    var normalBackground: Int = 0

    /**
     * The layout is inflated with attachToRoot false so that init can add it itself; if the
     * indicator or title view is missing, inflation throws a NullPointerException that names the
     * resource id.
     */
    private val binding: SeparatorBinding by lazy(LazyThreadSafetyMode.NONE) {
        LayoutInflater.from(this.context).inflate(R.layout.custom_tab, this, false).let {
            SeparatorBinding(
                it as ConstraintLayout,
                it.findViewById<View>(R.id.custom_tab_indicator) ?: throw NullPointerException("Missing required view with ID: ${it.resources.getResourceName(R.id.custom_tab_indicator)}"),
                it.findViewById<TextView>(R.id.custom_tab_title) ?: throw NullPointerException("Missing required view with ID: ${it.resources.getResourceName(R.id.custom_tab_title)}")
            )
        }
    }

    init {
        // Reading binding here forces the lazy inflation to happen during construction, so the
        // child views exist before bind is called.
        addView(binding.root)
    }

    fun bind(title: String, selectedTextColor: Int, normalTextColor: Int, selectedBackground: Int, normalBackground: Int) {
        this.selectedTextColor = selectedTextColor
        this.normalTextColor = normalTextColor
        this.selectedBackground = selectedBackground
        this.normalBackground = normalBackground

        binding.label.text = title
        // A tab that has just been bound shows the selected colours, so call showNormal to make it
        // look unselected.
        binding.label.setTextColor(selectedTextColor)
        binding.separator.setBackgroundColor(selectedBackground)

        // This replaces any earlier listener on the root, so binding the same view again does not
        // stack several click handlers.
        binding.root.setOnClickListener { onClick() }
    }

    fun showNormal() {
        binding.label.setTextColor(normalTextColor)
        binding.separator.setBackgroundColor(normalBackground)
    }

    fun showSelected() {
        binding.label.setTextColor(selectedTextColor)
        binding.separator.setBackgroundColor(selectedBackground)
    }

}
