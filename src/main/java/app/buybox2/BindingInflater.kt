/*
 * Inflates the buy-box layout without attaching it to the parent, then looks up four required
 * child views by id and wraps them, together with the root, in a ScrollTextBinding. Each lookup is
 * nested inside the previous lookup's null check. The shared id variable always holds the id of
 * the last lookup tried, so when a lookup fails, the thrown message names the exact view that was
 * missing.
 */
package app.buybox2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.ScrollView
import androidx.viewbinding.ViewBindings
import app.binding.ScrollTextBinding
import br.com.talbetra.ui.custom.customview.NStyleTextView
import com.shoestock.R

class BindingInflater(private val parent: ViewGroup) : () -> ScrollTextBinding {
    override fun invoke(): ScrollTextBinding {
        // Passing false means parent only supplies layout params, and the returned root is not
        // added to it here.
        val root: View = LayoutInflater.from(parent.context).inflate(
            R.layout.module_buybox_module,
            parent,
            false
        )

        run {
            var id = R.id.buy_box_description_text
            val textView: NStyleTextView? =
                ViewBindings.findChildViewById(root, id)
            if (textView != null) {
                id = R.id.buy_box_items_container
                val linearLayout: LinearLayout? =
                    ViewBindings.findChildViewById(root, id)
                if (linearLayout != null) {
                    id = R.id.buy_box_more_button
                    val nStyleTextView: NStyleTextView? =
                        ViewBindings.findChildViewById(root, id)
                    if (nStyleTextView != null) {
                        // The root is cast rather than looked up, so the layout's root must be a
                        // RelativeLayout or this throws ClassCastException. It is passed twice:
                        // once as the binding root and once as its own field.
                        val relativeLayout = root as RelativeLayout
                        id = R.id.scroll
                        val scrollView: ScrollView? =
                            ViewBindings.findChildViewById(root, id)
                        if (scrollView != null) {
                            return ScrollTextBinding(
                                relativeLayout,
                                textView,
                                linearLayout,
                                nStyleTextView,
                                relativeLayout,
                                scrollView
                            )
                        }
                    }
                }
            }
            // This is reached only after a lookup returned null, and id still holds that lookup's
            // id at this point.
            val msg: String = root.resources.getResourceName(id)
            throw NullPointerException("Missing required view with ID: $msg")
        }
    }
}
