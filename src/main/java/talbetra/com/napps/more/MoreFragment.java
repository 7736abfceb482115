/*
 * Screen that either shows native login views or hosts a webview menu, chosen by store feature
 * toggle 103. onCreateView inflates and binds the views and, with the toggle on, loads the menu
 * URL or a deep-link path from the arguments. onResume then updates the host toolbar, subscribes
 * analytics streams and listens to WebViewMessageBus. On that bus, credential requests go through
 * loginResultLauncher, whose result answers the webview, and navigation requests map short path
 * codes to destinations. Every subscription is cleared in onPause and rebuilt on the next resume.
 */
package talbetra.com.napps.more;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.annotation.NonNull;
import kotlin.collections.CollectionsKt;

import br.com.talbetra.feature_logger.logger.LoggerWrap;
import br.com.talbetra.postalcode.update.ClickDispatchListener;
import br.com.talbetra.uicomponents.text.TextUtils;

import callbacks2.ConsumerFunctions;

import app.cart.tracking.CartNordaLiaTracker;

import com.example.feature_webview.CustomWebview;
import com.shoestock.R;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.contract.ActivityResultContracts;

import app.di.service.ServiceLocator;


import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

import kotlin.Lazy;

import kotlin.Unit;

import app.more.BackPressHandler;
import app.more.MoreFragmentRunnable;
import app.more.WebviewErrorConsumer;

import talbetra.com.napps.core.BaseActivity;
import talbetra.com.napps.core.BaseFragment;
import talbetra.com.napps.core.BottomNavigationActivity;

import app.deeplink2.DeepLinkKt;
import app.deeplink2.NavigationExtensionsKt;
import app.deeplink2.SearchLink;
import app.util.AppsFlyerTracker;
import app.util.DateUtils2;
import app.webview.messages.ErrorResponseSerializer;
import br.com.talbetra.util.DeeplinkHandlerKt;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import java.util.Collections;
import kotlin.Pair;
import talbetra.com.napps.login.ChooseLoginActivity_;

import app.callback2.AnalyticsEventSource;
import app.callback2.AppsFlyerEventSource;
import app.callback2.SalesForceEventStream;
import app.callback2.ScreenViewTracker;

import app.util.FeatureToggleChecker;

import app.webview2.WebViewMessageBus;

public class MoreFragment extends BaseFragment implements BaseActivity.OnFeedUpdate {
    public static final int defaultRequestCode = 0;
    /**
     * clear disposes the contents but keeps the container usable, which onResume relies on when it
     * adds fresh subscriptions after each onPause.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Resolved through ServiceLocator on first getValue. It is used only to warn about unmatched
     * navigation codes.
     */
    public final Lazy<LoggerWrap> loggerLazy = ServiceLocator.inject(LoggerWrap.class);

    /**
     * Registered in the constructor because AndroidX requires result launchers to be registered
     * before the fragment is created. Launching it later from a bus message is therefore allowed.
     */
    public final ActivityResultLauncher<Intent> loginResultLauncher;
    /**
     * Kept so a repeated onResume can remove the previous callback before adding a new one.
     */
    private BackPressHandler backPressHandler;
    public TextView loginTitleView;
    public TextView loginLinkView;
    /**
     * Event source whose pageView start events are forwarded to the cart tracker in onResume.
     */
    public final Lazy<AnalyticsEventSource> menuRepositoryLazy = ServiceLocator.inject(AnalyticsEventSource.class);
    public View menuScrollView;
    public View menuUserView;
    public CustomWebview menuWebview;
    public android.widget.LinearLayout mListOption;
    public android.widget.RelativeLayout mCardMenu;
    public br.com.talbetra.ui.custom.customview.NStyleTextView mOptionText;
    public OptionsMenuMoreView mOptionsMenuMoreView;
    public String mPromotionsLabel;
    public String mPromotionsShortLabel;
    public String mMyOrdersShortLabel;
    public String mNotificationCenterLabel;
    /**
     * Its trackScreenView result is logged on each webview-mode resume, with errors turned into an
     * empty pair.
     */
    public final Lazy<ScreenViewTracker> notificationRepositoryLazy = ServiceLocator.inject(ScreenViewTracker.class);
    /**
     * Receives trackStart for each page-view start seen on the analytics stream.
     */
    public final Lazy<CartNordaLiaTracker> optionalServiceLazy = ServiceLocator.inject(CartNordaLiaTracker.class);
    public final Lazy<SalesForceEventStream> bannerRepositoryLazy = ServiceLocator.inject(SalesForceEventStream.class);
    public final Lazy<AppsFlyerEventSource> sessionRepositoryLazy = ServiceLocator.inject(AppsFlyerEventSource.class);

    public MoreFragment() {
        ActivityResultLauncher<Intent> launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            // Missing data or extras become empty strings, so the webview callbacks never receive
            // null.
            Intent data = result.getData();
            String serviceLabel = data != null && data.getStringExtra("ID_SERVICE_LABEL") != null ? data.getStringExtra("ID_SERVICE_LABEL") : "";
            String dataService = data != null && data.getStringExtra("DATA_SERVICE") != null ? data.getStringExtra("DATA_SERVICE") : "";
            // -1 is Activity.RESULT_OK. Any other code, including the user backing out, sends a
            // warning JSON to the error callback named by the service label.
            if (result.getResultCode() == -1) {
                menuWebview.onSuccess(serviceLabel, dataService);
            } else {
                menuWebview.executeCallbackOnError(serviceLabel, ErrorResponseSerializer.INSTANCE.toWarningJson("authentication login", 1, "login canceled by user"));
            }
        });
        this.loginResultLauncher = launcher;
    }

    /**
     * Fills the native login header. A stored user name turns the link into logout and shows that
     * name, while an empty or null name shows the visitor name with a login link. It is called
     * only from onResume with toggle 103 off.
     */
    public final void setupLoginViews() {
        int titleId;
        String loginUserName = getString(R.string.name_visitor);
        if(!TextUtils.isNullOrEmpty(mActivity.getPrefs().userName().get())) {
            titleId = R.string.title_link_logout;
            loginUserName = mActivity.getPrefs().userName().get();
        } else {
            titleId = R.string.title_link_login;
        }

        final String loginTitle = getString(titleId);
        // Click code 9 is dispatched back to this fragment. updateTitleAndLogout wires the
        // activity's logout view with the same code.
        this.loginLinkView.setOnClickListener(new ClickDispatchListener(this, 9));
        this.loginLinkView.setText(titleId);
            this.loginTitleView.setText(getString(R.string.title_default_login, loginUserName));
    }

    /**
     * Webview-mode counterpart of setupLoginViews that writes into the host toolbar instead of
     * fragment views. Example: with a stored name N, the title is title_default_login formatted
     * with N and the link reads title_link_logout; with no name, they are title_screen_more and
     * login_title.
     */
    public final void updateTitleAndLogout() {
        String title = getString(R.string.title_screen_more);
        int titleIdLogout = R.string.login_title;
        if(!TextUtils.isNullOrEmpty(mActivity.getPrefs().userName().get())) {
            title = getString(R.string.title_default_login, mActivity.getPrefs().userName().get());
            titleIdLogout = R.string.title_link_logout;
        }

        // Skipped when the fragment is detached or has another kind of host, since mTitleLogout
        // belongs to BaseActivity.
        if(getActivity() instanceof BaseActivity) {
            BaseActivity host = (BaseActivity) getActivity();
            host.mTitleLogout.setOnClickListener(new ClickDispatchListener(this, 9));
            host.setTitleLogout(getString(titleIdLogout));
            host.setTitle(title);
        }
    }

    @Override
    public String getPageTitle() {
        return getString(R.string.title_screen_more);
    }

    @Override
    public boolean isRoot() {
        return true;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The superclass result is discarded, and the layout is inflated here instead.
        super.onCreateView(inflater, container, savedInstanceState);

        final int resource = R.layout.fragment_more;
        final LayoutInflater mInflater = LayoutInflater.from(getContext());
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        final View view = mInflater.inflate(resource, container, false);
        this.loginTitleView = view.findViewById(R.id.title_login);
        this.loginLinkView = view.findViewById(R.id.link_login);
        this.menuScrollView = view.findViewById(R.id.more_menu_scroll);
        this.menuUserView = view.findViewById(R.id.more_menu_user);
        this.menuWebview = view.findViewById(R.id.more_menu_webview);
        getContext().getString(R.string.more_notification_center);
        // With feature 103 the menu is served by the after-sales webview instead of native views
        if(FeatureToggleChecker.isToggleEnabled(getStoreConfig(), 103)) {
            // The up arrow shows on every page but the menu itself.
            this.menuWebview.withLoadResultCallback(notOnMenu -> {
                if (getActivity() instanceof BaseActivity && ((BaseActivity) getActivity()).getSupportActionBar() != null) {
                    ((BaseActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(notOnMenu);
                }
                return Unit.INSTANCE;
            });
            // Links that leave the webview flow open outside it.
            this.menuWebview.withOutFlowCallback(url -> {
                NavigationExtensionsKt.openExternalUrl(requireContext(), url);
                return Unit.INSTANCE;
            });
            String menuUrl = getString(R.string.after_sales_webview_url_menu);
            String baseUrl = getString(R.string.after_sales_webview_url_base);
            StringBuilder stringBuilder = new StringBuilder();
            // Example: with no arguments the URL is the menu URL plus ?isWebview=true. With path
            // orders it becomes the base URL plus orders?isDeepLink=true&isWebview=true.
            if((getArguments() == null) || getArguments().getString("path") == null) {
                stringBuilder.append(menuUrl);
                stringBuilder.append("?isWebview=true");
            } else {
                stringBuilder.append(baseUrl);
                stringBuilder.append(getArguments().getString("path"));
                stringBuilder.append("?isDeepLink=true");
                stringBuilder.append("&isWebview=true");
            }
            this.menuWebview.loadUrl(stringBuilder.toString(), true, false);
        }

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The feed unsubscribe that follows casts the host to BaseActivity, so this fragment must
        // be hosted by one. It runs in both modes.
        this.disposables.clear();
        ((BaseActivity) getActivity()).unsubscribeFeedUpdate(this);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        if (hidden) {
            return;
        }
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // The up arrow goes through the activity's back handling instead of popping the navigation
        // stack here.
        if (item.getItemId() == android.R.id.home) {
            mActivity.onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Every stream subscribed in onResume stops here and is rebuilt on the next resume, so no
        // events are handled while paused.
        this.disposables.clear();
    }

    @Override
    public void onResume() {
        super.onResume();

        // The cast requires a BottomNavigationActivity host. The null check only covers a detached
        // fragment.
        BottomNavigationActivity activity = (BottomNavigationActivity) getActivity();
        if (activity != null) {
            activity.updateBadgeMoreMenu();
        }

        if (FeatureToggleChecker.isToggleEnabled(getStoreConfig(), 103)) {
            updateTitleAndLogout();
            // onErrorReturn turns a failure into an empty pair, because this subscribe call has no
            // error handler.
            this.disposables.add(this.notificationRepositoryLazy.getValue().trackScreenView(null).doOnNext(ConsumerFunctions.logResult).onErrorReturn(error -> new Pair<>("", new Bundle())).subscribe());
            // Each AppsFlyer model is logged with the fragment's current context.
            this.disposables.add(this.sessionRepositoryLazy.getValue().appsFlyerEvents().doOnNext(model -> AppsFlyerTracker.logModelEvent(getContext(), model)).subscribe());
            this.disposables.add(this.bannerRepositoryLazy.getValue().salesForceEvents().doOnNext(ConsumerFunctions.EVENT_CONSUMER).subscribe());
            this.disposables.add(this.menuRepositoryLazy.getValue().events().doOnNext(request -> {
                // Only the start of a page view is tracked.
                if ("pageView".equals(request.getParameters().get("eventName")) && "start".equals(request.getParameters().get("status"))) {
                    // Example: eventName pageView, status start, a date string and a pageType call
                    // trackStart with the parsed date and that page type. date and pageType must
                    // be Strings, or the casts fail.
                    optionalServiceLazy.getValue().trackStart(DateUtils2.parseDateTime((String) request.getParameters().get("date")), (String) request.getParameters().get("pageType"));
                }
            }).subscribe());
            WebViewMessageBus bus = WebViewMessageBus.INSTANCE;
            // Handlers launch activities and navigate, so messages are observed on the main
            // thread, and subscribeOn io affects only the subscription step. Stream errors go to
            // WebviewErrorConsumer. getServiceName must be non-null, since equals is called on it.
            this.disposables.add(bus.getMessageSubject().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(request -> {
                // Opens the login chooser on route 2 with the webview callback id. The launcher
                // from the constructor then reports the outcome to the webview.
                if (request.getServiceName().equals("requestCredentials")) {
                    loginResultLauncher.launch(new ChooseLoginActivity_.ChooseLoginActivityBuilder(getActivity())
                            .withRoute(2)
                            .withServiceWebViewId(request.getCallbackId())
                            .get(), null);
                } else if (request.getServiceName().equals("navigationTo")) {
                    // A missing path becomes an empty string before handlerDeepLinkPath splits it
                    // into a code and an id.
                    Object pathParameter = request.getParameters().get("path");
                    kotlin.Pair<String, String> pair = DeeplinkHandlerKt.handlerDeepLinkPath(pathParameter != null ? pathParameter.toString() : "");
                    String path = pair.getFirst();
                    String id = pair.getSecond();
                    NavController navController = NavHostFragment.findNavController(this);
                    // Codes are matched in order. p passes the id as mProductCode, or passes it as
                    // pathOrderReview, b and l hand it to the search and list helpers, and a,
                    // aboutapp, evaluateapp, s and mc ignore it.
                    if ("p".equals(path)) {
                        Bundle bundle = new Bundle();
                        bundle.putString("mProductCode", id);
                        navController.navigate(R.id.action_more_nav_to_product_detail_action, bundle, null);
                    } else if ("a".equals(path)) {
                        navController.navigate(R.id.action_more_nav_to_myAccountActivity, null, null);
                    } else if ("aboutapp".equals(path)) {
                        navController.navigate(R.id.action_more_nav_to_aboutFragment, null, null);
                    } else if ("evaluateapp".equals(path)) {
                        NavigationExtensionsKt.openPlayStore(requireContext());
                    } else if ("s".equals(path)) {
                        navController.navigate(R.id.action_more_nav_to_addressListActivity, null, null);
                    } else if ("b".equals(path)) {
                        DeepLinkKt.startDeepLinkActivity(getContext(), new SearchLink(getContext(), () -> id));
                    } else if ("l".equals(path)) {
                        DeepLinkKt.openLstProduct(getContext(), id);
                    } else if ("or".equals(path)) {
                        Bundle pathOrderReview = new Bundle();
                        pathOrderReview.putString("pathOrderReview", id);
                        navController.navigate(R.id.action_more_nav_to_orderReviewActivity, pathOrderReview, null);
                    } else if ("mc".equals(path)) {
                        navController.navigate(R.id.action_more_nav_to_messageCenterFragment, null, null);
                    } else if (!id.isEmpty()) {
                        loggerLazy.getValue().sendWarn(getClass(), "Don't found deep" + path, new Exception(), Collections.emptyList());
                        navController.navigate(R.id.action_more_nav_to_home, null, null);
                    }
                }
            }, new WebviewErrorConsumer(this)));
            // Back callbacks are not cleared with the disposables, so the old one is removed here
            // to avoid stacking one callback per resume.
            if (this.backPressHandler != null) {
                this.backPressHandler.remove();
            }
            BackPressHandler handler = new BackPressHandler(this, true);
            this.backPressHandler = handler;
            // Bound to the view lifecycle, so the dispatcher also drops it when the view is
            // destroyed.
            requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), handler);
            // Needed for onOptionsItemSelected to receive the up arrow.
            setHasOptionsMenu(true);
            this.menuWebview.setVisibility(View.VISIBLE);
        } else {
            // Native mode hides the webview, fills the login header and subscribes to feed
            // updates, which onDestroyView later unsubscribes.
            this.menuUserView.setVisibility(View.VISIBLE);
            this.menuScrollView.setVisibility(View.VISIBLE);
            this.menuWebview.setVisibility(View.GONE);
            if(!(FeatureToggleChecker.isToggleEnabled(getStoreConfig(), 103))) {
                setupLoginViews();
                ((BaseActivity) getActivity()).subscribeFeedUpdate(this);
            }
        }
    }

    @Override
    public String pageLocation() {
        // Uses the runtime class, so a subclass reports its own simple name.
        return getClass().getSimpleName();
    }

    @Override
    public ArrayList<String> screenOtherDimensions() {
        // Four empty dimension values.
        return CollectionsKt.arrayListOf("", "", "", "");
    }

    @Override
    public void updateFeedBadge(int count) {
        // The count is posted to the UI thread through MoreFragmentRunnable, so the badge view is
        // touched only there. The fragment must be attached when this is called.
        getActivity().runOnUiThread(new MoreFragmentRunnable(this, count));
    }

    /**
     * pageType, screenClass and screenName all report empty strings.
     */
    @Override
    public String pageType() {
        return "";
    }

    @Override
    public String screenClass() {
        return "";
    }

    @Override
    public String screenName() {
        return "";
    }
}
