/*
 * Inflates the product page installments layout and wraps it, with its text view, in a
 * TextRowBinding.
 */
package app.pdp.installments

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.viewbinding.ViewBindings
import app.binding.TextRowBinding
import br.com.talbetra.ui.custom.customview.NStyleTextView
import com.shoestock.R

class InstallmentsViewInflater (
    private val parent: ViewGroup
) : Function0<Any?> {

    override fun invoke(): TextRowBinding {
        // attachToRoot is false, so the row is not added to parent; parent only supplies the
        // context and layout params.
        val root = LayoutInflater.from(parent.context)
            .inflate(R.layout.view_installment_pdp, parent, false)

        val textRow = ViewBindings.findChildViewById<NStyleTextView>(root, R.id.pdp_buy_installments)
            ?: throw NullPointerException(
                "Missing required view with ID: " + root.resources.getResourceName(R.id.pdp_buy_installments)
            )

        // The cast requires the layout's root to be a LinearLayout.
        return TextRowBinding(root as LinearLayout, textRow)
    }
}
