/*
 * Emits the spotlight location from the config; defer reads the config on each subscription rather
 * than when the source is created.
 */
package sellerpage

import br.com.talbetra.remoteconfig.model.SellerPageLocation
import io.reactivex.Single

class DefaultSellerPageLocationSource(
    @JvmField val sellerConfig: SellerPageLocationConfig
) : SellerPageLocationSource {

    override fun execute(): Single<SellerPageLocation> = Single.defer { Single.just(sellerConfig.getLocation(SellerPageLocationType.SPOTLIGHT)) }
}
