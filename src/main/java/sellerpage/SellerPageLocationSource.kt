/*
 * Contract for a source that emits one seller page location through a Single.
 */
package sellerpage

import br.com.talbetra.remoteconfig.model.SellerPageLocation
import io.reactivex.Single

interface SellerPageLocationSource {

    fun execute(): Single<SellerPageLocation>
}
