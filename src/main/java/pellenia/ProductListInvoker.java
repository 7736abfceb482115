/*
 * A Function0 whose switchId selects its result. Id 0 returns Koin definition parameters holding
 * the owning fragment. Any other id records a catalog microconversion, using the fragment's search
 * flag, and returns Unit.INSTANCE.
 */
package pellenia;

import br.com.talbetra.analytics.firebase.FirebaseAnalyticsEvent;

import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import talbetra.com.napps.lst.ProductListPresenter;

import org.koin.core.parameter.ParametersHolderKt;

@SuppressWarnings({"unused", "javadoc"})
public final class ProductListInvoker implements Function0 {
    public final int switchId;
    public final ProductListFragment owner;

    public ProductListInvoker(ProductListFragment productListFragment, int switchId) {
        this.switchId = switchId;
        owner = productListFragment;
    }

    @Override
    public final Object invoke() {
        switch (switchId) {
            case 0: {
                ProductListFragment productListFragment = owner;
                // A null fragment fails here with NullPointerException instead of being wrapped
                // into the parameters.
                Objects.requireNonNull(productListFragment);
                return ParametersHolderKt.parametersOf(productListFragment);
            }
            default: {
                ProductListFragment productListFragment = owner;
                 // The presenter and isSearch are read when invoke runs, not at construction, so
                 // the event reflects the fragment's state at that moment.
                 ProductListPresenter presenter = productListFragment.getPresenter();
                boolean isSearch = productListFragment.isSearch();
                presenter.microconversionAnalytics.trackMicroconversion(FirebaseAnalyticsEvent.MICROCONVERSION_CATALOG, isSearch);
                return Unit.INSTANCE;
            }
        }
    }
}
