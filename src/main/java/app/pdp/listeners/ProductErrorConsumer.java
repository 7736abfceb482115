/*
 * Error handler for the same request: it ignores the error and still renders the stored product
 * and hides loading, so the page appears without custom content.
 */
package app.pdp.listeners;

import io.reactivex.functions.Consumer;

import talbetra.com.napps.pdp.domain.ProductDomain;

public final class ProductErrorConsumer implements Consumer {
    public final ProductDetailPresenter presenter;
    public final ProductDomain product;

    public ProductErrorConsumer(ProductDetailPresenter presenter,
                                 ProductDomain product) {
        this.presenter = presenter;
        this.product = product;
    }

    @Override
    public final void accept(Object error) {
        this.presenter.showProduct(this.product);
        ((ProductView) this.presenter.mView).hideLoading();
    }
}
