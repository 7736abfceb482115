/*
 * One Function1 whose behaviour is fixed by switchId at construction. Case 0 reports a banner
 * click to analytics, and case 1 opens a deep link. Any other id sets the presenter's personalized
 * flag and then calls the fragment's onPostalCodeSet. The argument must be the type its branch
 * expects (BannerTracking, Pair or Boolean), or the cast throws ClassCastException. Every branch
 * returns Unit.INSTANCE.
 */
package pellenia;

import androidx.fragment.app.Fragment;

import br.com.talbetra.analytics.JavaWrapperSendAnalytics;
import br.com.talbetra.banner.ga.BannerTracking;
import br.com.talbetra.core.util.StringUtilsKt;

import app.util.PromotionKt;

import app.deeplink2.DeepLinkKt;

import java.util.Objects;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

@SuppressWarnings({"unused", "javadoc"})
public final class BannerTrackingHandler implements Function1 {
    public final int switchId;
    public final ProductListFragment owner;

    public BannerTrackingHandler(ProductListFragment productListFragment, int switchId) {
        this.switchId = switchId;
        owner = productListFragment;
    }

    @Override
    public final Object invoke(Object object) {
        switch (switchId) {
            case 0: {
                Fragment fragment = owner;
                BannerTracking data = (BannerTracking) object;
                Objects.requireNonNull(fragment);
                // The promotion name is taken from the target URL's query parameters. The URL that
                // is sent on is the same target with its query string removed.
                String extractName = PromotionKt.extractName(PromotionKt.parseQueryParams(data.getUrlTarget()));
                // requireContext throws IllegalStateException when the fragment is not attached.
                String extractPath = PromotionKt.extractPath(data.getUrlImage(), fragment.requireContext());
                String removeQueryStringUrl = StringUtilsKt.removeQueryStringUrl(data.getUrlTarget());
                // The category, action and screen labels are fixed for every banner click sent by
                // this handler.
                JavaWrapperSendAnalytics.sendClickViewPromotion(extractPath, data.getName(), removeQueryStringUrl, data.getId(), "Clique_Search", "Enhanced_Promoclick", extractName, "search");
                return Unit.INSTANCE;
            }
            case 1: {
                Fragment fragment = owner;
                Pair data = (Pair) object;
                Objects.requireNonNull(fragment);
                // The Pair is read with second as the path and first as the sub item, and null
                // goes in the last argument.
                String path = (String) data.getSecond();
                String subItem = (String) data.getFirst();
                DeepLinkKt.openDeepLink(fragment.requireContext(), path, subItem, null);
                return Unit.INSTANCE;
            }
            default: {
                ProductListFragment productListFragment = owner;
                Boolean personalized = (Boolean) object;
                // The flag is written before onPostalCodeSet runs, so whatever that call reads
                // from the presenter already holds the new value.
                productListFragment.getPresenter().isPersonalized = personalized;
                productListFragment.onPostalCodeSet();
                return Unit.INSTANCE;
            }
        }
    }
}
