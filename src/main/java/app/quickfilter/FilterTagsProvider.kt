package app.quickfilter

import com.shoestock.R
import talbetra.com.napps.filter.bottom.quick.QuickFilterModule
import talbetra.com.napps.filter.bottom.tags.FilterTagsModule

/**
 * Invokes the [findViewById] method referencing the [R.id.filter_tags_module] identifier,
 * using the reference for [QuickFilterModule] as the root view.
 */
class FilterTagsProvider(
    private val module: QuickFilterModule
) : () -> FilterTagsModule? {
    /**
     * Looked up again on every call. Returns null when the module's hierarchy has no view with
     * this id.
     */
    override fun invoke(): FilterTagsModule? = module.findViewById(R.id.filter_tags_module)
}
