package br.com.talbetra.productlist;

import io.reactivex.functions.Function;

/**
 * mapperId fixes the expected types. 0 needs a ProductsPresenter target and a Throwable item, and
 * any other value a Boolean item, and returns the target.
 */
public final class ProductListMapper implements Function {
    public final int mapperId;
    public final Object target;

    public ProductListMapper(Object target, int mapperId) {
        this.mapperId = mapperId;
        this.target = target;
    }

    @Override // io.reactivex.functions.Function
    public final Object apply(Object item) {
        switch (this.mapperId) {
            case 0:
                return ((ProductsPresenter) this.target).recoverProductList((Throwable) item);
            default:
                Boolean bool = (Boolean) item;
                return this.target;
        }
    }
}
