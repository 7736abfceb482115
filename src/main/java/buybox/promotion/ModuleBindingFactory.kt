/*
 * Inflates the promotion module layout into a fresh, unattached view on each call. It wraps that
 * root LinearLayout as both halves of a LinearPairBinding.
 */
package buybox.promotion

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import app.binding.LinearPairBinding
import com.shoestock.R
import java.util.Objects

class ModuleBindingFactory(private val parent: ViewGroup): () -> LinearPairBinding {
    override fun invoke(): LinearPairBinding {
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.module_buybox_module_promotion,
            parent,
            false
        )

        // Fails with the message "rootView" before the cast if inflation gave null.
        Objects.requireNonNull(view, "rootView")
        val layout = view as LinearLayout
        return LinearPairBinding(layout, layout)
    }
}
