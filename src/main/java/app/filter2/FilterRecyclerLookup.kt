/*
 * Finds the filter list RecyclerView through the module. The result is nullable, so callers must
 * handle a missing view.
 */
package app.filter2

import androidx.recyclerview.widget.RecyclerView
import com.shoestock.R
import talbetra.com.napps.filter.list.presentation.FilterListModule

class FilterRecyclerLookup(private val module: FilterListModule) : () -> RecyclerView? {
    override fun invoke(): RecyclerView? {
        return module.findViewById<RecyclerView>(R.id.filter_list_recycler)
    }
}
