/*
 * Contract for looking up a seller page location by its type.
 */
package sellerpage

import br.com.talbetra.remoteconfig.model.SellerPageLocation

interface SellerPageLocationConfig {

    fun getLocation(type: SellerPageLocationType): SellerPageLocation
}
