/*
 * Packs deferred work for several screens into one Function0, with the work chosen by an integer
 * tag. ProductBuyView uses tag 0 to hand itself to the service locator as the presenter's
 * injection parameters. Nothing happens when the object is built; the work runs only when the
 * holder calls invoke.
 */
package addtocart.buybutton.closures;

import android.content.Intent;
import android.os.Bundle;

import app.cart.CartFragment;

import com.google.gson.Gson;

import app.launch.DeepLinkActivity;
import app.launch.DeepLinkHandler;

import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import talbetra.com.napps.welcome.WelcomeActivity;

import org.koin.core.parameter.ParametersHolderKt;

import app.bravovel.BravoVelOnboardingActivity;

import app.util.CustomerPreferences;

import pellenia.ProductListFragment;

/**
 * The tag picks the action and fixes the type the target must have; a mismatch throws
 * ClassCastException at the cast. Tags 0, 1 and 3 wrap the target in parametersOf, tag 2 builds a
 * Bundle, and any other value runs the deep-link flow.
 */
public final class DeferredAction implements Function0 {
    public final int tag;
    public final Object target;

    public DeferredAction(Object target, int tag) {
        this.tag = tag;
        this.target = target;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Each case casts target only inside invoke, so a tag and target that disagree fail when
        // invoked, not when constructed.
        switch (tag) {
            case 0:
                ProductBuyView productBuyView = (ProductBuyView) target;
                Objects.requireNonNull(productBuyView);
                return ParametersHolderKt.parametersOf(productBuyView);
            case 1:
                CartFragment cartFragment = (CartFragment) target;
                int defaultFlag = CartFragment.defaultRequestCode;
                Objects.requireNonNull(cartFragment);
                return ParametersHolderKt.parametersOf(cartFragment);
            case 2:
                String productListUrl = (String) target;
                int defaultPosition = ProductListFragment.DEFAULT_POSITION;
                Bundle bundle = new Bundle();
                // The Bundle holds only the URL, under the key "mProductListUrl"; whatever reads
                // the Bundle must use that same key.
                bundle.putString("mProductListUrl", productListUrl);
                return bundle;
            case 3:
                BravoVelOnboardingActivity bravoVelOnboardingActivity = (BravoVelOnboardingActivity) target;
                int defaultFlags = BravoVelOnboardingActivity.DEFAULT_FLAGS;
                Objects.requireNonNull(bravoVelOnboardingActivity);
                return ParametersHolderKt.parametersOf(bravoVelOnboardingActivity);
            default:
                // Every tag outside 0 to 3, including negative ones, lands here and needs a
                // DeepLinkActivity target.
                DeepLinkActivity deepLinkActivity = (DeepLinkActivity) target;
                // removeHeader for the currentCoupon key runs before either route below, so it
                // happens on both paths.
                CustomerPreferences.removeHeader("currentCoupon", deepLinkActivity.prefs.getValue(), new Gson());
                // The welcome route is taken only when terms are not yet accepted and the toggle
                // is on; if either condition fails, control falls through to the deep-link
                // handler.
                if (!(Boolean) deepLinkActivity.prefs.getValue().termsAccepted().get() && deepLinkActivity.toggleRepository.getValue().welcomeTermsAcceptedToggle()) {
                    Intent intent = new Intent(deepLinkActivity, WelcomeActivity.class);
                    intent.addFlags(335544320);
                    // Copies the incoming deep-link URI onto the intent for WelcomeActivity.
                    intent.setData(deepLinkActivity.getIntent().getData());
                    deepLinkActivity.startActivity(intent);
                } else {
                    DeepLinkHandler value = deepLinkActivity.viewModel.getValue();
                    String resolveDeepLinkUri = deepLinkActivity.resolveDeepLinkUri();
                    Objects.requireNonNull(value);
                    // A null URI goes to startSession; only a non-null URI that contains the fixed
                    // marker string goes to openInChrome.
                    if (resolveDeepLinkUri != null && resolveDeepLinkUri.contains("nubank")) {
                        value.view.openInChrome(resolveDeepLinkUri);
                    } else {
                        value.view.startSession();
                    }
                }
                // This case works through side effects and returns Unit, while the other cases
                // return the object the caller consumes.
                return Unit.INSTANCE;
        }
    }
}
