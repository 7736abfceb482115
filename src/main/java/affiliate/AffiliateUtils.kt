package affiliate

import br.com.talbetra.model.config.NsafAffiliate
import br.com.talbetra.model.config.StoreConfig

/**
 * Finds, among the affiliates the store config lists for NSAF tracking, the one a saved request
 * names.
 */
object AffiliateUtils {

    @JvmStatic
    fun resolveAffiliate(affiliate: String?, storeConfig: StoreConfig?): NsafAffiliate? =
        storeConfig?.configuration?.app?.nsaf?.affiliates?.firstOrNull { it.name == affiliate }
}
