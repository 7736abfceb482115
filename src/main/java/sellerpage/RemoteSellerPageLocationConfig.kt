/*
 * Maps each location type to the matching entry of the remote seller page settings; the when
 * covers both enum values without an else, so a new type will not compile until it is handled
 * here.
 */
package sellerpage

import br.com.talbetra.remoteconfig.RemoteConfig
import br.com.talbetra.remoteconfig.model.SellerPageLocation

class RemoteSellerPageLocationConfig(@JvmField val remoteConfig: RemoteConfig): SellerPageLocationConfig {

    override fun getLocation(type: SellerPageLocationType): SellerPageLocation {
        return when(type) {
            SellerPageLocationType.SPOTLIGHT -> remoteConfig.sellerPage().spotlight
            SellerPageLocationType.SEARCH -> remoteConfig.sellerPage().search
        }
    }
}
