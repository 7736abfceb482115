/*
 * Merges local and remote preferences keyed by type and storeId. Both lists are first split into
 * items whose key appears on the other side and items whose key does not. The result starts with
 * the unmatched items, kept as they are. It then has one entry for each matched remote item: the
 * local entry with that key, unless its values hold a single empty value, in which case the remote
 * entry is kept.
 */
package br.com.talbetra.bravovel.domain.usecase

import br.com.talbetra.user.model.Preference

class MergePreferencesUseCaseImpl : MergePreferencesUseCase {

    /**
     * True when the distinct (type, storeId) keys of the two matched lists differ. Order and
     * repeated keys are ignored.
     */
    private fun commonNotMatched(matchedRemotePrefs: List<Preference>, matchedLocalPrefs: List<Preference>): Boolean =
        matchedRemotePrefs.map { it.type to it.storeId }.toSet() != matchedLocalPrefs.map { it.type to it.storeId }.toSet()

    override fun execute(localPrefs: List<Preference>, remotePrefs: List<Preference>): List<Preference> {

        val matchedRemotePrefs = arrayListOf<Preference>()
        val unmatchedRemotePrefs = arrayListOf<Preference>()
        val matchedLocalPrefs = arrayListOf<Preference>()
        val unmatchedLocalPrefs = arrayListOf<Preference>()
        val preferences = arrayListOf<Preference>()

        for (currentRemotePref in remotePrefs) {

            // Each remote item scans the whole local list, so partitioning costs remote size times
            // local size.
            val isCommon = localPrefs.any {
                it.type == currentRemotePref.type && it.storeId == currentRemotePref.storeId
            }

            when {
                isCommon -> matchedRemotePrefs.add(currentRemotePref)
                else -> unmatchedRemotePrefs.add(currentRemotePref)
            }
        }

        for (currentLocalPref in localPrefs) {

            val isCommon = remotePrefs.any {
                it.type == currentLocalPref.type && it.storeId == currentLocalPref.storeId
            }

            when {
                isCommon -> matchedLocalPrefs.add(currentLocalPref)
                else -> unmatchedLocalPrefs.add(currentLocalPref)
            }
        }

        // Remote-only items come first, then local-only ones, then matched pairs in remote order.
        // For example, remote [A, B] and local [B', C] give [A, C, B'].
        preferences.addAll(unmatchedRemotePrefs)
        preferences.addAll(unmatchedLocalPrefs)

        // Compares the sets of common keys, so duplicate keys in one list are not a mismatch.
        if (commonNotMatched(matchedRemotePrefs, matchedLocalPrefs)) return emptyList()

        // Pairs each remote preference with the local one that has the same type and storeId.
        matchedRemotePrefs.forEachIndexed { index, preference ->

            val matchedPref = matchedLocalPrefs.first {
                // This first call finds a hit because every matched remote item has a local item
                // with the same key. If the local list repeats a key, the earliest local item is
                // used.
                it.type == preference.type && it.storeId == preference.storeId
            }

            // A local preference holding a single empty value keeps the remote one
            val valuePref = matchedPref.values.size == 1 && matchedPref.values[0]?.isEmpty() == true

            // A single null value fails the emptiness check, so that local preference is kept.
            // Each repeated remote key adds its own entry.
            preferences.add(if (valuePref) preference else matchedPref)
        }

        return preferences
    }
}
