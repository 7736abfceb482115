/*
 * Contract for objects that wire click handling onto a ProductBuyBox.
 */
package app.buybox2

interface ClickSettable {
    fun setClick(view: ProductBuyBox)
}
