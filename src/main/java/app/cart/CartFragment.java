/*
 * Hosts the cart page in a web view and wires analytics and add-to-cart feedback around it.
 * onStart shows the loader, subscribes several event streams and the web-view message bus into the
 * shared disposables, starts a load metric and loads the campaign-specific cart URL. onStop clears
 * those subscriptions, so each start subscribes again. onPause sends abandon-cart and page-view
 * events and unbinds the add-to-cart binder. render receives add-to-cart results and either
 * scrolls to the top and refreshes the cart badge, or shows an error dialog.
 */
package app.cart;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import kotlin.collections.CollectionsKt;
import androidx.constraintlayout.widget.ConstraintLayout;

import addtocart.buybutton.closures.DeferredAction;

import app.cart.addtocart.AddToCartContract;
import app.cart.addtocart.AddToCartView;
import app.cart.tracking.CartNordaLiaTracker;
import app.callback2.AnalyticsEventSource;
import app.callback2.AppsFlyerEventSource;
import app.callback2.SalesForceEventStream;
import app.callback2.ScreenViewTracker;
import app.coroutines.PassThroughFunction;
import app.util.AppsFlyerTracker;
import app.util.DateUtils2;
import com.example.feature_webview.services.model.AppsFlyerModel;
import kotlin.Pair;
import app.webview.analytics.FeatureFlags;
import app.webview2.WebViewMessageBus;

import br.com.talbetra.analytics.BaseAnalytics;
import br.com.talbetra.analytics.legacy.model.SalesForceSend;
import br.com.talbetra.analytics.microconversion.ScreenMap;
import br.com.talbetra.analytics.performance.MetricMonitor;
import br.com.talbetra.core.toggle.ToggleRepository;
import br.com.talbetra.core.util.CurrentCampaign;
import br.com.talbetra.feature_logger.logger.LoggerWrap;
import br.com.talbetra.uicomponents.text.TextUtils;

import callbacks2.ConsumerFunctions;

import com.example.feature_webview.CustomWebview;
import com.shoestock.R;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;

import kotlin.Lazy;

import talbetra.com.napps.core.BaseActivity;
import talbetra.com.napps.core.BaseFragment;
import talbetra.com.napps.core.BottomNavigationActivity;
import talbetra.com.napps.model.database.Prefs_;

import org.jetbrains.annotations.NotNull;

import productlist.dordetro.AddToCartResult;

import app.di.service.ServiceLocator;
import feed.CartFeed;

import timber.log.Timber;

public class CartFragment extends BaseFragment implements AddToCartView {
    public static final int defaultRequestCode = 0;

    /**
     * Resolved lazily through ServiceLocator; onResume reads the stored uuid from it and falls
     * back to an empty string when none is set.
     */
    public final Lazy<Prefs_> prefs = ServiceLocator.inject(Prefs_.class);

    /**
     * Built with a DeferredAction bound to this fragment; onPause calls unbind on it every time
     * the fragment pauses.
     */
    public final Lazy<AddToCartContract> webViewBinder = ServiceLocator.injectWithParameters(AddToCartContract.class, null, new DeferredAction(this, 1));

    /**
     * This lazy and the next three supply the streams that onStart subscribes to. As kotlin Lazy
     * values, each is resolved only on its first getValue().
     */
    public final Lazy<ScreenViewTracker> cartProvider = ServiceLocator.inject(ScreenViewTracker.class);

    public final Lazy<AppsFlyerEventSource> cartEvents = ServiceLocator.inject(AppsFlyerEventSource.class);

    public final Lazy<SalesForceEventStream> cartObserver = ServiceLocator.inject(SalesForceEventStream.class);

    public final Lazy<AnalyticsEventSource> cartStateSource = ServiceLocator.inject(AnalyticsEventSource.class);

    /**
     * onStart starts the "WEBVIEW_LOADER_CART" trace on this monitor, and WebViewStopAction stops
     * it when the web view invokes its reload callback.
     */
    public final Lazy<MetricMonitor> metricMonitor = ServiceLocator.inject(MetricMonitor.class);

    public final Lazy<CartNordaLiaTracker> analyticsSender = ServiceLocator.inject(CartNordaLiaTracker.class);

    public final Lazy<ToggleRepository> toggleRepository = ServiceLocator.inject(ToggleRepository.class);

    public final Lazy<LoggerWrap> logger = ServiceLocator.inject(LoggerWrap.class);

    public final Lazy<FeatureFlags> sessionManager = ServiceLocator.inject(FeatureFlags.class);

    public ConstraintLayout scrollContainer;

    public ViewGroup loaderContainer;

    public CustomWebview webView;
    public CartFeed cartFeed;
    public SalesForceSend salesForceSend;

    /**
     * Holds every subscription made in onStart. It is cleared in onStop and again in
     * onDestroyView. clear() disposes the current entries but leaves the container able to accept
     * new ones on the next onStart, which dispose() would not.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public ScreenMap getMicroConversionScreen() {
        // A non-empty mShortcutData means the cart was opened from a shortcut, and it is reported
        // as a separate screen.
        if (!TextUtils.isNullOrEmpty(this.mShortcutData)) {
            return ScreenMap.CART_SHORTCUT;
        }
        return ScreenMap.CART;
    }

    @Override
    public String getPageTitle() {
        return getString(R.string.title_cart);
    }

    @Override
    public boolean isRoot() {
        return true;
    }

    @Override
    public String pageType() {
        return "cart";
    }

    @Override
    public boolean shouldUseBaseFragmentAnalytics() {
        // Returns false because this class sends its own screen view in onResume when the toggle
        // allows it.
        return false;
    }

    @Override
    public String screenClass() {
        return "";
    }

    @Override
    public String screenName() {
        return "";
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        disposables.clear();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Fires on both hide and show, so toggling visibility twice sends two abandon-cart events.
        this.analyticsEventSender.sendAbandonCartEvent(this.salesForceSend);
    }

    @Override
    public void onPause() {
        super.onPause();
        this.analyticsEventSender.sendAbandonCartEvent(this.salesForceSend);
        this.webViewBinder.getValue().unbind();
        // Sends two time values: now(), and the UTC date and UTC time joined by one space. A date
        // D and a time T give "D T".
        this.analyticsSender.getValue().sendPageViewCartEvent(DateUtils2.now(), DateUtils2.currentDateUtc() + " " + DateUtils2.currentTimeUtc());
    }

    @Override
    public void onStop() {
        super.onStop();
        // This drops the subscriptions made in onStart. Only the next onStart creates them again.
        this.disposables.clear();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The screen view is sent only when this toggle is on, and it runs on every resume,
        // including a return from a paused state.
        if (this.toggleRepository.getValue().isWebViewAnalyticsScreenViewEnabled()) {
            BaseAnalytics baseAnalytics = BaseAnalytics.INSTANCE;
            baseAnalytics.screenViewWebView(this.prefs.getValue().uuid().getOr(""), "carrinho", "CartFragment", true, pageType());
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        this.loaderContainer.setVisibility(View.VISIBLE);
        // subscribe() is given no error handler. onErrorReturn swaps a failure for an empty name
        // and an empty Bundle so that the error does not reach RxJava's global error handler. Each
        // result is logged before that.
        this.disposables.add(this.cartProvider.getValue().trackScreenView(null).doOnNext(ConsumerFunctions.logResult).onErrorReturn(error -> new Pair<>("", new Bundle())).subscribe());
        // getContext() is read when each event arrives, not at subscribe time, and each item is
        // cast to AppsFlyerModel.
        this.disposables.add(this.cartEvents.getValue().appsFlyerEvents().doOnNext(model -> AppsFlyerTracker.logModelEvent(getContext(), (AppsFlyerModel) model)).subscribe());
        this.disposables.add(this.cartObserver.getValue().salesForceEvents().doOnNext(ConsumerFunctions.EVENT_CONSUMER).subscribe());
        this.disposables.add(this.cartStateSource.getValue().events().doOnNext(new WebViewMessageHandler(this, 1)).subscribe());
        this.metricMonitor.getValue().start("WEBVIEW_LOADER_CART");
        CustomWebview customWebview = this.webView;
        // Both callbacks are set before loadUrl so they apply to this load. The reload callback
        // ends the metric started just above.
        customWebview.withLoadResultCallback(PassThroughFunction.UNIT);
        customWebview.withReloadCallback(new WebViewStopAction(this));
        // The URL comes from a format string resource, with the current campaign as its argument.
        this.webView.loadUrl(getString(R.string.cart_webview_url_base, CurrentCampaign.getInstance().getCurrentCampaign()), false, false);
        this.logger.getValue().sendInfo(getClass(), "Url loaded success with campaign", null, Collections.emptyList());
        CompositeDisposable compositeDisposable = this.disposables;
        WebViewMessageBus webViewMessageBus = WebViewMessageBus.INSTANCE;
        // Messages are subscribed on the io scheduler and delivered on the main thread, so the
        // handler can touch views. An error ends this subscription and goes to
        // WebViewErrorConsumer, and only the next onStart subscribes again.
        compositeDisposable.add(webViewMessageBus.getMessageSubject().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new WebViewMessageHandler(this, 0), new WebViewErrorConsumer(this)));
    }

    @Override
    public String pageLocation() {
        return getClass().getSimpleName();
    }

    @Override
    public ArrayList<String> screenOtherDimensions() {
        // Always four empty dimensions.
        return CollectionsKt.arrayListOf("", "", "", "");
    }

    @Override
    public void render(@NotNull AddToCartResult addToCartResult) {
        // Success requires the host context to be a BottomNavigationActivity. Any other host
        // throws ClassCastException at the cast below.
        if (addToCartResult instanceof AddToCartResult.Success) {
            this.scrollContainer.scrollTo(0, 0);
            ((BottomNavigationActivity) (BaseActivity) getContext()).updateCartBadge();
        } else if (addToCartResult instanceof AddToCartResult.Error) {
            // The error carries a string resource id, which setMessage(int) resolves.
            int errorMessageId = ((AddToCartResult.Error) addToCartResult).getId();
            // The dialog is skipped when the activity is gone or finishing, so the error is then
            // dropped silently.
            if (getActivity() != null && !getActivity().isFinishing()) {
                AlertDialog.Builder builder = new AlertDialog.Builder(getContext(), R.style.DialogTheme);
                String string = getContext().getString(R.string.go_to_cart);
                String string2 = getContext().getString(R.string.ops_title);
                builder.setTitle(string2);
                builder.setCancelable(true);
                builder.setMessage(errorMessageId);
                GoToCartListener goToCartListener = new GoToCartListener(this);
                builder.setPositiveButton(string, goToCartListener);
                builder.show();
            }
        } else {
            // Any result that is neither Success nor Error is treated as a network error.
            String string3 = getContext().getString(R.string.network_error);
            DismissListener dismissListener = DismissListener.INSTANCE;
            if (getActivity() != null && !getActivity().isFinishing()) {
                AlertDialog.Builder builder2 = new AlertDialog.Builder(getContext(), R.style.DialogTheme);
                String string4 = getContext().getString(R.string.ops_title);
                builder2.setTitle(string4);
                builder2.setCancelable(false);
                builder2.setMessage(string3);
                String string5 = getContext().getString(R.string.try_again);
                // The positive button uses the shared DismissListener. A null negative listener
                // makes AlertDialog simply dismiss on click.
                builder2.setPositiveButton(string5, dismissListener);
                builder2.setNegativeButton(R.string.cancel, null);
                // A failure to show the dialog is only logged at debug level.
                try {
                    builder2.show();
                } catch (Exception e) {
                    Timber.d("Erro ao mostrar o dialog.");
                }
            }
        }
    }
}
