/*
 * Reports that a product showcase was viewed on a given page.
 */
package lornerel.analytics

import br.com.talbetra.model.request.belvarel.Page

import com.zenmero.ads.domain.model.external.LorneRelCarouselProduct

interface LorneRelBelvaRel {
    fun sendShowcaseEvent(id: String, productList: List<LorneRelCarouselProduct>, page: Page)
}
