/*
 * Finds the filter list's source text field through the module. The result is nullable, so callers
 * must handle a missing view.
 */
package app.filter2

import br.com.talbetra.ui.custom.customview.NStyleEditText
import com.shoestock.R
import talbetra.com.napps.filter.list.presentation.FilterListModule

class FilterSourceTextLookup(private val module: FilterListModule) : () -> NStyleEditText? {
    override fun invoke(): NStyleEditText? {
        return module.findViewById<NStyleEditText>(R.id.filter_list_text_source)
    }
}
