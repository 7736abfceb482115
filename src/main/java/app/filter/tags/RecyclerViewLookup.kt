/*
 * Looks up the filter tags RecyclerView by id through the module each time it is called, so
 * callers must handle a null result.
 */
package app.filter.tags

import androidx.recyclerview.widget.RecyclerView
import com.shoestock.R
import talbetra.com.napps.filter.bottom.tags.FilterTagsModule

class RecyclerViewLookup(private val module: FilterTagsModule): Function0<RecyclerView?> {

    override fun invoke(): RecyclerView? =
        module.findViewById(R.id.filter_tags_recyclerView)

}
