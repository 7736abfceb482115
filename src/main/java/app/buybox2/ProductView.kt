/*
 * Display callbacks that ProductPresenterImpl drives and SkuMiniView implements on its child
 * views.
 */
package app.buybox2

interface ProductView {
    fun hideRating()
    fun showImage(path: String)
    fun showRating(rating: Float, reviewCount: Int)
    fun showTitle(name: String)
}
