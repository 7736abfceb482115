/*
 * View callbacks the presenter drives once wish-list products arrive.
 */
package app.lornerel

import com.zenmero.ads.domain.model.external.LorneRelRelatedProduct

interface CarouselView {
    fun showProducts(productList: List<LorneRelRelatedProduct>)
    fun hidePlaceholder()
}
