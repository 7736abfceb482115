/*
 * Inflates the promotion stamp layout against the parent without attaching it, and wraps its root
 * and two text views in a ConstraintTextPairBinding. A missing child view throws, naming that
 * view's ID; the caller must add the returned root to a parent itself.
 */
package lanlero

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import br.com.talbetra.ui.custom.customview.NStyleTextView
import com.shoestock.R
import app.binding.ConstraintTextPairBinding

class LanleRoBindingFactory(private val parent: ViewGroup) : Function0<ConstraintTextPairBinding> {
    override operator fun invoke(): ConstraintTextPairBinding {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.view_promotion_stamp_pdp, parent, false)
        // Holds the ID being looked up, so the exception names the first absent view: the label is
        // checked first, then the regulations text.
        var missingId = R.id.promotion_stamp_label
        val lanleRoLabel = ViewBindings.findChildViewById<NStyleTextView>(view, R.id.promotion_stamp_label)
        if (lanleRoLabel != null) {
            missingId = R.id.see_regulations_textView
            val seeRegulations = ViewBindings.findChildViewById<NStyleTextView>(view, R.id.see_regulations_textView)
            if (seeRegulations != null) {
                // The cast throws ClassCastException if the layout's root is not a
                // ConstraintLayout.
                return ConstraintTextPairBinding(view as ConstraintLayout, lanleRoLabel, seeRegulations)
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
