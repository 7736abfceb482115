/*
 * Checks MergePreferencesUseCaseImpl on preferences matched by their first two values: unmatched
 * ones from both sides are kept, and local ones win on a common key unless their value list is
 * empty.
 */
package br.com.talbetra.bravovel.domain.usecase

import br.com.talbetra.user.model.Preference
import org.junit.Assert.assertEquals
import org.junit.Test

class MergePreferencesUseCaseImplTest {

    private val merge = MergePreferencesUseCaseImpl()

    @Test
    fun unmatchedFromBothSidesAreKeptAndLocalWinsOnCommonKeys() {
        val local = listOf(Preference("1", "SIZE", listOf("40")), Preference("1", "COLOR", listOf("azul")))
        val remote = listOf(Preference("1", "SIZE", listOf("38")), Preference("2", "SIZE", listOf("M")))

        // Expected order: the remote-only entry, then the local-only entry, then the local winner
        // for ("1", SIZE), where 40 beats 38.
        assertEquals(
            listOf(remote[1], local[1], local[0]),
            merge.execute(local, remote)
        )
    }

    @Test
    fun localWithASingleEmptyValueKeepsTheRemoteOne() {
        val local = listOf(Preference.create("SIZE", emptyList(), "1"))
        val remote = listOf(Preference("1", "SIZE", listOf("38")))

        // An empty local value list does not override, so the remote 38 is kept.
        assertEquals(remote, merge.execute(local, remote))
    }

    @Test
    fun duplicatedKeysOnOneSideKeepTheFirstLocalMatch() {
        val local = listOf(Preference("1", "SIZE", listOf("40")), Preference("1", "SIZE", listOf("41")))
        val remote = listOf(Preference("1", "SIZE", listOf("38")))

        assertEquals(listOf(local[0]), merge.execute(local, remote))
    }
}
