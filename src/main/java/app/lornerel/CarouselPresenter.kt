/*
 * Contract for a presenter that loads wish-list products and reports carousel showcase analytics.
 */
package app.lornerel

import br.com.talbetra.model.request.belvarel.Page
import com.zenmero.ads.domain.model.external.LorneRelCarouselProduct

interface CarouselPresenter {
    fun getWishList()
    fun showCarousel(id: String, productList: List<LorneRelCarouselProduct>, page: Page)
}
