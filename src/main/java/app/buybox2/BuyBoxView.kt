/*
 * Lists the display operations the price presenter drives, plus the visible-row limit it reads.
 */
package app.buybox2

import talbetra.com.napps.pdp.domain.PriceDomain

interface BuyBoxView {
    fun getMinNumberShow(): Int
    fun hideMoreButton()
    fun hideSection()
    fun showMoreButton()
    fun showPrices(list: List<PriceDomain>)
}
