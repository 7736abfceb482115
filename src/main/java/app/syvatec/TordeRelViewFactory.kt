/*
 * Inflates the module_buy_take_pdp layout and wraps its root and three child views in a
 * ModuleBuyTakePdpBinding. It is a function object, so each call creates a fresh view tree. The
 * view is not attached to parent, which only supplies the context and layout params, so the caller
 * must add binding.root itself.
 */
package app.syvatec

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import br.com.talbetra.ui.custom.customview.NStyleTextView
import com.shoestock.R
import databinding.ModuleBuyTakePdpBinding

internal class TordeRelViewFactory(private val parent: ViewGroup) : () -> ModuleBuyTakePdpBinding {

    override fun invoke(): ModuleBuyTakePdpBinding {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.module_buy_take_pdp, parent, false)
        // id of the view currently looked up, reported when it is missing
        var missingId = R.id.imageView3
        val imageView = ViewBindings.findChildViewById<ImageView>(view, R.id.imageView3)
        // Each nested lookup first moves missingId forward, so the exception names the first view
        // that could not be found.
        if (imageView != null) {
            missingId = R.id.txv_message
            val message = ViewBindings.findChildViewById<NStyleTextView>(view, R.id.txv_message)
            if (message != null) {
                missingId = R.id.txv_rules
                val rules = ViewBindings.findChildViewById<NStyleTextView>(view, R.id.txv_rules)
                if (rules != null) {
                    // Assumes the layout root is a ConstraintLayout; any other root type makes
                    // this cast throw.
                    return ModuleBuyTakePdpBinding(view as ConstraintLayout, imageView, message, rules)
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
