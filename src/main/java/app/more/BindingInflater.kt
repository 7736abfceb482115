/*
 * Inflates the more-options row layout under the given parent without attaching it. It then looks
 * up the badge, icon and title children in that order and bundles them with the root into a
 * RelativeTextBinding. A missing child stops the build with an exception that names that child's
 * resource. MoreOptionsMenuView uses this class as the lazy initializer of its binding.
 */
package app.more

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBindings
import app.binding.RelativeTextBinding
import br.com.talbetra.ui.custom.customview.NStyleImageView
import br.com.talbetra.ui.custom.customview.NStyleRelativeLayout
import br.com.talbetra.ui.custom.customview.NStyleTextView
import com.shoestock.R

class BindingInflater(private val parent: ViewGroup) :
    Function0<RelativeTextBinding> {

    override fun invoke(): RelativeTextBinding {
        // attachToRoot is false, so the caller must add the returned root itself;
        // MoreOptionsMenuView does this in its init block.
        val rootView = LayoutInflater.from(parent.context)
            .inflate(
                R.layout.view_options_menu_more,
                parent,
                false
            )
        // Id of the child being looked up, reported if it is missing
        var id = R.id.badge_menu
        val textView =
            ViewBindings.findChildViewById<NStyleTextView>(
                rootView,
                R.id.badge_menu
            )
        // Each lookup runs only after the previous one succeeded, so only the first missing child
        // is reported. For example, if the badge is found but the icon is not, id already holds
        // ic_option_menu_more when the throw runs.
        if (textView != null) {
            // The layout's root must itself be an NStyleRelativeLayout; it fills both the root
            // slot and the relative-layout slot of the binding.
            val relativeLayout =
                rootView as NStyleRelativeLayout
            id = R.id.ic_option_menu_more
            val clickableOptionMenu =
                ViewBindings.findChildViewById<NStyleImageView>(
                    rootView,
                    R.id.ic_option_menu_more
                )
            if (clickableOptionMenu != null) {
                id = R.id.text_option_menu_more
                val mtitleoptionmenu =
                    ViewBindings.findChildViewById<NStyleTextView>(
                        rootView,
                        R.id.text_option_menu_more
                    )
                if (mtitleoptionmenu != null) {
                    return RelativeTextBinding(
                        relativeLayout,
                        textView,
                        relativeLayout,
                        clickableOptionMenu,
                        mtitleoptionmenu
                    )
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the tracked id into its
        // full resource name for the message.
        val resourceName = rootView.getResources()
            .getResourceName(id)
        throw NullPointerException("Missing required view with ID: ".plus(resourceName))
    }
}
