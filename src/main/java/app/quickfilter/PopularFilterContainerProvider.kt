/*
 * Looks up the popular filter container under the quick filter module on each call, with no
 * caching.
 */
package app.quickfilter

import android.widget.LinearLayout
import com.shoestock.R
import talbetra.com.napps.filter.bottom.quick.QuickFilterModule

class PopularFilterContainerProvider(
    private val module: QuickFilterModule
) : () -> LinearLayout? {
    override fun invoke(): LinearLayout? = module.findViewById(R.id.popular_filter_container)
}
