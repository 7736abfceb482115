/*
 * Looks up the show-all-groups button under the quick filter module on every call, without caching
 * the result.
 */
package app.quickfilter

import android.widget.Button
import com.shoestock.R
import talbetra.com.napps.filter.bottom.quick.QuickFilterModule

class ShowAllFilterGroupsButtonProvider(
    private val module: QuickFilterModule
) : () -> Button? {
    override fun invoke(): Button? = module.findViewById(R.id.show_all_filter_groups_button)
}
