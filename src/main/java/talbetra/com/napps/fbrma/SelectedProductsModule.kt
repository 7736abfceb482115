/*
 * Custom LinearLayout that inflates view_selected_products into itself when it is built, and
 * exposes an ImageUtils instance obtained through Koin.
 */
package talbetra.com.napps.fbrma

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.shoestock.R
import talbetra.com.napps.utils.ImageUtils
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class SelectedProductsModule(
    context: Context,
    attrs: AttributeSet?
) :
    LinearLayout
        (context, attrs, 0), KoinComponent {

    // Resolved lazily from Koin on first access, not at construction.
    val imageUtils: ImageUtils by inject()

    init {
        // Passing this as the root attaches the inflated views as children of this layout.
        inflate(context, R.layout.view_selected_products, this)
    }
}
