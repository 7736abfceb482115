/*
 * A layout view that inflates its item binding once, adds the binding's root as its only child,
 * and then lets callers fill it through bind. Each bind call adds a square remote image to
 * menuButton, sets the label text, wires click handling and switches the highlight background on
 * or off, then returns the same view so calls can be chained.
 */
package torranix.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import br.com.talbetra.core.image.createImage
import br.com.talbetra.core.util.createParams
import br.com.talbetra.core.util.getWidthItem
import br.com.talbetra.core.util.screen

import com.shoestock.R
import com.shoestock.databinding.ViewCircleMenuItemBinding

import org.koin.core.component.KoinComponent

class CategoryMenuItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = DEFAULT_STYLE
) : ConstraintLayout(context, attrs, defStyle), KoinComponent {
    /**
     * Inflated with attachToRoot false, so the root must be added by hand, which init does; NONE
     * skips locking, so first access must come from a single thread.
     */
    private val binding: ViewCircleMenuItemBinding by lazy(LazyThreadSafetyMode.NONE) {
        ViewCircleMenuItemBinding.inflate(LayoutInflater.from(context), this, false)
    }
    /**
     * Fixed at construction and used for both width and height, giving a square image.
     */
    private val itemWidth = context.screen().getWidthItem(6.85)

    lateinit var target: String

    fun bind(
        iconUrl: String,
        label: String,
        highlight: Boolean,
        onClick: (View) -> Unit
    ): CategoryMenuItemView {
        // The image's click hands binding.root to onClick rather than the image view, and its
        // layout params carry four zero margins.
        binding.menuButton.addView(
            context.createImage(
                iconUrl,
                "menu_featured_category",
                100,
                placeholder = R.drawable.menu_category_placeholder,
                clickAction = { onClick(binding.root) }
            ),
            createParams(itemWidth, itemWidth, arrayOf(0, 0, 0, 0))
        )

        binding.labels.text = label
        // This listener passes the clicked innerLayout itself, unlike the image click above.
        binding.innerLayout.setOnClickListener { onClick(it) }

        if (highlight) {
            binding.menuImageContainer.setBackground(context.getDrawable(R.drawable.menu_category_highlight))
        } else {
            // Clearing to null removes any highlight set by an earlier bind on this view.
            binding.menuImageContainer.setBackground(null)
        }

        return this
    }

    companion object {
        const val DEFAULT_STYLE = 0
    }

    /**
     * Reading binding here forces the lazy inflation.
     */
    init {
        addView(binding.root)
    }
}
