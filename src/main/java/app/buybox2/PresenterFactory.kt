/*
 * Creates a ProductPresenterImpl for the given SkuMiniView and serves as its lazy initializer.
 */
package app.buybox2

class PresenterFactory(private val view: SkuMiniView) : Function0<ProductPresenter> {
    override fun invoke(): ProductPresenter {
        return ProductPresenterImpl(this.view)
    }
}
