package app.bravovel.pager

import androidx.fragment.app.FragmentManager
import androidx.fragment.app.b0_2
import br.com.talbetra.bravovel.domain.model.PreferenceFragmentType
import java.util.Stack
import bravovel.PreferenceNavigationState

class PreferenceFragmentAdapter (
    fm: FragmentManager,
    items: Stack<PreferenceFragmentType>,
) : b0_2(fm) {

    val state = PreferenceNavigationState()
    override fun c() = state.pageIndex

    /**
     * pageIndex is the stack size at construction. This code never updates it when items later
     * changes.
     */
    init {
        state.pageIndex = items.size
        state.items = items
    }
}
