package app.quickfilter

import com.shoestock.R
import talbetra.com.napps.filter.bottom.quick.QuickFilterModule
import talbetra.com.napps.filter.bottom.quick.sort.SortFilterModule

/**
 * Invokes the [findViewById] method referencing the [R.id.sort_module] identifier,
 * using the reference for [QuickFilterModule] as the root view.
 */
class SortModuleProvider(
    private val module: QuickFilterModule
) : () -> SortFilterModule? {
    /**
     * Throws ClassCastException here if the view under this id is not a SortFilterModule.
     */
    override fun invoke(): SortFilterModule? = module.findViewById(R.id.sort_module)
}
