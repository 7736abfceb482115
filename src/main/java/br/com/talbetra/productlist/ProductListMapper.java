package br.com.talbetra.productlist;

import io.reactivex.functions.Function;

/**
 * mapperId fixes the expected types. 0 needs a ProductsPresenter target and a Throwable item, and
 * any other value a Boolean item, and returns the target.
 */
public final class ProductListMapper implements Function {
    public final int mapperId;
    public final Object target;

    public ProductListMapper(Object obj, int i) {
        this.mapperId = i;
        this.target = obj;
    }

    @Override // io.reactivex.functions.Function
    public final Object apply(Object obj) {
        switch (this.mapperId) {
            case 0:
                return ((ProductsPresenter) this.target).recoverProductList((Throwable) obj);
            default:
                Boolean bool = (Boolean) obj;
                return this.target;
        }
    }
}
