/*
 * Looks up the default filter linear layout by id through the module; the result may be null.
 */
package app.filter2

import android.widget.LinearLayout
import com.shoestock.R
import talbetra.com.napps.filter.list.presentation.FilterListModule

class DefaultFilterLayoutGetter(private val module: FilterListModule) : () -> LinearLayout? {
    override fun invoke(): LinearLayout? {
        return module.findViewById(R.id.default_filter_layout)
    }
}
