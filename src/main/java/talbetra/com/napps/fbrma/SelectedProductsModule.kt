package talbetra.com.napps.fbrma

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.shoestock.R
import talbetra.com.napps.utils.ImageUtils
import yp.KoinAccess

class SelectedProductsModule(
    context: Context,
    attrs: AttributeSet?
) :
    LinearLayout
        (context, attrs, 0), KoinAccess {

    // Resolved lazily from the current Koin scope on first access, not at construction.
    val imageUtils: ImageUtils by getKoin().inject(null, currentScope(), null)

    init {
        // Passing this as root attaches the inflated views directly to this layout.
        inflate(context, R.layout.view_selected_products, this)
    }
}
