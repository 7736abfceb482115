/*
 * Supplies pager pages from a stack of preference page types kept in a shared navigation state.
 * The constructor stores the stack and its size in that state, and the page count reads that size
 * back. Each position is turned into a new fragment chosen by the type of the stack entry at that
 * depth.
 */
package app.bravovel.pager

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import app.bravovel.BravoVelQuestionFragment
import app.bravovel.BravoVelFragment3
import app.bravovel.BravoVelPresentationFragment
import app.bravovel.CongratulationFragment
import br.com.talbetra.bravovel.domain.model.PreferenceFragmentType
import java.util.Stack
import bravovel.PreferenceNavigationState

class PreferenceFragmentAdapter (
    fm: FragmentManager,
    items: Stack<PreferenceFragmentType>,
) : FragmentStatePagerAdapter(fm) {

    val state = PreferenceNavigationState()
    /**
     * The count is the size stored at construction, so pushing to or popping the stack later
     * changes nothing here unless pageIndex is updated too.
     */
    override fun getCount() = state.pageIndex

    /**
     * The stack pops the pages in order, so page n is the n-th element from its top: the
     * presentation, one question page per questionnaire, then the congratulation.
     */
    override fun getItem(position: Int): Fragment {
        // Example: with three entries, position 0 reads index 2, the top, and position 2 reads
        // index 0, the bottom.
        val page = state.fragmentStack[state.fragmentStack.size - 1 - position]
        return when (page.type) {
            PreferenceFragmentType.PRESENTATION_TYPE -> BravoVelPresentationFragment()
            PreferenceFragmentType.QUESTION_TYPE -> BravoVelFragment3().apply {
                arguments = BravoVelFragment3.Builder().args.apply {
                    putSerializable("question", page.content)
                    putInt("type", BravoVelQuestionFragment.ONBOARDING)
                }
            }
            else -> CongratulationFragment()
        }
    }

    init {
        // This runs after state above is initialized, since property initializers and init blocks
        // execute in declaration order.
        state.pageIndex = items.size
        state.fragmentStack = items
    }
}
