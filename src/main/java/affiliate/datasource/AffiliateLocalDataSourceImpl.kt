/*
 * Stores one AffiliateDomain and one NetProDomain in a Preferences DataStore as Gson JSON strings,
 * each under its own key. The save methods serialize inside an edit transaction. The getters parse
 * a single snapshot of the store back into objects. Only the affiliate entry has a delete method.
 */
package affiliate.datasource

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import br.com.talbetra.model.domain.affiliate.AffiliateDomain
import br.com.talbetra.model.domain.affiliate.NetProDomain
import com.google.gson.Gson
import kotlinx.coroutines.flow.first
import talbetra.com.napps.localdatasource.affiliate.AffiliateLocalDataSource

class AffiliateLocalDataSourceImpl(
    private val dataStore: DataStore<Preferences>,
    private val gson: Gson
) : AffiliateLocalDataSource {

    /**
     * The save, get and delete methods rebuild their preference keys from these names on every
     * call, so renaming one leaves earlier stored data unread.
     */
    private val netProKey = "net_pro_key"
    private val affiliateKey = "affiliate_key"

    override suspend fun saveNetPro(netProDomain: NetProDomain) {
        val key =  stringPreferencesKey(netProKey)
        dataStore.edit { settings ->
            settings[key] = gson.toJson(netProDomain)
        }
    }

    override suspend fun deleteAffiliate() {
        val key = stringPreferencesKey(affiliateKey)
        dataStore.edit { settings ->
            settings.remove(key)
        }
    }

    override suspend fun getAffiliate(): AffiliateDomain? {
        val key = stringPreferencesKey(affiliateKey)
        // first() takes the current snapshot and stops collecting, so the getter returns once
        // instead of following later edits.
        val preferences = dataStore.data.first()
        // A missing entry is not returned early; Gson is given an empty string in its place.
        return gson.fromJson(preferences[key] ?: "", AffiliateDomain::class.java)

    }
    override suspend fun getNetPro(): NetProDomain? {
        val key = stringPreferencesKey(netProKey)
        val preferences =dataStore.data.first()

        return gson.fromJson(preferences[key] ?: "", NetProDomain::class.java)
    }

    override suspend fun saveAffiliate(affiliateDomain: AffiliateDomain) {
        val key = stringPreferencesKey(affiliateKey)
        dataStore.edit { settings ->
            settings[key] = gson.toJson(affiliateDomain)
        }
    }
}
