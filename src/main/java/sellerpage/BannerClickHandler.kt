/*
 * On a banner click, has the presenter's view show a share message from the location's platform,
 * type and banner id.
 */
package sellerpage

import br.com.talbetra.remoteconfig.model.SellerPageLocation

internal class BannerClickHandler(private val presenter: SellerPagePresenter) : Function1<SellerPageLocation, Unit> {
    override fun invoke(location: SellerPageLocation) {
        presenter.view.showShareMessage(location.platform, location.type, location.bannerId)
    }
}
