package br.com.talbetra.bravovel.domain.usecase

import br.com.talbetra.user.model.Preference

class MergePreferencesUseCaseImpl : MergePreferencesUseCase {

    private fun commonNotMatched(matchedRemotePrefs: List<Preference>, matchedLocalPrefs: List<Preference>): Boolean =
        matchedRemotePrefs.size != matchedLocalPrefs.size

    override fun execute(localPrefs: List<Preference>, remotePrefs: List<Preference>): List<Preference> {

        val matchedRemotePrefs = arrayListOf<Preference>()
        val unmatchedRemotePrefs = arrayListOf<Preference>()
        val matchedLocalPrefs = arrayListOf<Preference>()
        val unmatchedLocalPrefs = arrayListOf<Preference>()
        val preferences = arrayListOf<Preference>()

        for (currentRemotePref in remotePrefs) {

            // Only type and storeId identify a preference here; values and other fields play no
            // part in matching.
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

        // Output order is unmatched remote, then unmatched local, then one entry per common key.
        preferences.addAll(unmatchedRemotePrefs)
        preferences.addAll(unmatchedLocalPrefs)

        // Duplicate keys in one list can make these counts differ, and then everything is dropped,
        // including the unmatched entries.
        if (commonNotMatched(matchedRemotePrefs, matchedLocalPrefs)) return emptyList()

        // Pairs by index, so both inputs must list their common keys in the same order; otherwise
        // unrelated preferences get paired.
        matchedRemotePrefs.forEachIndexed { index, preference ->

            val matchedPref = matchedLocalPrefs[index]

            // A local preference holding a single empty value keeps the remote one
            val valuePref = matchedPref.values.size == 1 && matchedPref.values[0]?.isEmpty() == true

            preferences.add(if (valuePref) preference else matchedPref)
        }

        return preferences
    }
}
