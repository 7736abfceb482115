/*
 * Finds the filter list's progress bar FrameLayout through the module. The result is nullable, so
 * callers must handle a missing view.
 */
package app.filter2

import android.widget.FrameLayout
import com.shoestock.R
import talbetra.com.napps.filter.list.presentation.FilterListModule

class FilterProgressBarLookup(private val module: FilterListModule) : () -> FrameLayout? {
    override fun invoke(): FrameLayout? {
        return module.findViewById<FrameLayout>(R.id.filter_list_progress_bar_frameLayout)
    }
}
