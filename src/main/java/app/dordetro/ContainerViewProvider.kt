/*
 * Looks up the buy-together product container in the module's views on every call. It returns null
 * if the id is absent, and the view must be a LinearLayout.
 */
package app.dordetro

import android.widget.LinearLayout
import com.shoestock.R
import kotlin.jvm.internal.Lambda
import talbetra.com.napps.pdp.dordetro.presentation.view.ProductDordeTroModule

class ContainerViewProvider(
        val module: ProductDordeTroModule): Lambda<LinearLayout?>(0), () -> LinearLayout? {
    override fun invoke(): LinearLayout? {
        return module.findViewById<LinearLayout>(R.id.buy_together_container_product)
    }
}
