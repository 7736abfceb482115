/*
 * Looks up the custom filter frame layout by id through the module; the result may be null.
 */
package app.filter2

import android.widget.FrameLayout
import com.shoestock.R
import talbetra.com.napps.filter.list.presentation.FilterListModule

class CustomFilterLayoutGetter(private val module: FilterListModule) : () -> FrameLayout? {
    override fun invoke(): FrameLayout? {
        return module.findViewById(R.id.custom_filter_layout)
    }
}
