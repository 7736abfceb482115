/*
 * A Function2 that takes a Boolean and an Integer. When the Boolean is true, it asks the
 * fragment's depreciation presenter to load local data for the given shipping value. It always
 * returns Unit.INSTANCE.
 */
package pellenia;

import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PostalCodeListener implements Function2 {
    public final ProductListFragment fragment;

    public PostalCodeListener(ProductListFragment productListFragment) {
        this.fragment = productListFragment;
    }



    @Override
    public final Object invoke(Object flag, Object intVal) {
        ProductListFragment productListFragment = this.fragment;
        Boolean needNewFreight = (Boolean) flag;
        Integer lastShippingValue = (Integer) intVal;
        Objects.requireNonNull(productListFragment);
        // Unboxing a null flag throws NullPointerException, and false skips the load entirely.
        if (needNewFreight) {
            productListFragment.getDepreciationPresenter().getValue().getLocalData(lastShippingValue);
        }
        return Unit.INSTANCE;
    }
}
