/*
 * Display callbacks the presenter drives: show the stamp by type, hide it, and toggle the freight
 * discount.
 */
package lanlero

interface LanleRoView {
    fun showStamp(stampType: String)
    fun hideStamp()
    fun hideFreightDiscount()
    fun showFreightDiscount()
}
