/*
 * Inflates module_menu_category without attaching it to the parent and wraps it in a
 * HorizontalScrollBinding, passing the root twice as a HorizontalScrollView. If the root is of
 * another type, the cast throws ClassCastException.
 */
package torranix.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import androidx.viewbinding.ViewBindings
import app.binding.HorizontalScrollBinding
import com.shoestock.R

class CategoryMenuInflater constructor(private val parent: ViewGroup) : () -> HorizontalScrollBinding {

    override fun invoke(): HorizontalScrollBinding {

        val view = LayoutInflater.from(parent.context).inflate(R.layout.module_menu_category, parent, false)
        val categories = ViewBindings.findChildViewById<LinearLayout>(view, R.id.categories)
        // Fails fast, naming the missing id, when the layout has no categories child.
        if (categories == null) {
            val resourceName = view.resources.getResourceName(R.id.categories)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
        val scrollView = view as HorizontalScrollView
        return HorizontalScrollBinding(scrollView, categories, scrollView)
    }
}
