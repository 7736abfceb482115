/*
 * A Function0 that returns Koin parameters holding the owning fragment. Both switchId branches run
 * the same code, so the id never changes the result.
 */
package pellenia;

import java.util.Objects;

import kotlin.jvm.functions.Function0;

import org.koin.core.parameter.ParametersHolderKt;

public final class SecondaryInvoker implements Function0 {
    public final int switchId;
    public final ProductListFragment owner;

    public SecondaryInvoker(ProductListFragment productListFragment, int switchId) {
        this.switchId = switchId;
        owner = productListFragment;
    }

    @Override
    public final Object invoke() {
        switch (switchId) {
            case 0: {
                ProductListFragment productListFragment = owner;
                // A null fragment throws NullPointerException here instead of reaching
                // parametersOf.
                Objects.requireNonNull(productListFragment);
                return ParametersHolderKt.parametersOf(productListFragment);
            }
            default: {
                ProductListFragment productListFragment = owner;
                Objects.requireNonNull(productListFragment);
                return ParametersHolderKt.parametersOf(productListFragment);
            }
        }
    }
}
