/*
 * A LinearLayout that shows the daily offer pager inside a host container and serves as the view
 * for an offer presenter and a product loader. storeConfigUpdated asks the presenter for offers
 * under moduleName. showOffers builds a TelvoVioPanel_, puts this module first in the host and the
 * panel in the content container, and loadProducts starts one product request per SKU. The host,
 * fragment manager, lifecycle, listener and completionCallback are set from outside.
 * completionCallback must be set before displayModule, dismiss or hide run. On ON_PAUSE, unbind
 * cancels all requests, stops page countdowns and banner loads, and disposes the presenter's
 * subscriptions.
 */
package talbetra.com.napps.telvovio;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import offerpanel.TelvoVioPagerAdapter;
import offerpanel.TelvoVioPanel;
import offerpanel.TelvoVioPanel_;
import offerpanel.StoresSchedulerTransformer;

import br.com.talbetra.banner.repository.BannerRepository;
import br.com.talbetra.core.rx.SchedulerStrategies;

import com.shoestock.R;

import qualifier.BannerRepositoryQualifier;

import utils.CollectionUtils;
import utils.DailyOfferTracker;
import utils.BannerLoadRequest;

import injection.LazyInjector;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import equality.ObjectEquality;

import talbetra.com.napps.core.BaseActivity;
import talbetra.com.napps.core.CustomApplication;
import talbetra.com.napps.core.ModuleListener;
import talbetra.com.napps.model.api.RestClient;
import talbetra.com.napps.model.api.RestClient_;
import talbetra.com.napps.model.config.StoreConfig;
import talbetra.com.napps.model.database.Prefs_;
import talbetra.com.napps.network.api.model.response.banner.BannerCriteriaResponse;

import rx.Subscription;

import reactive.RequestCache;

import countdown.CountdownWidget;

import offermodule.ProductLoadCallback;
import offermodule.StatesErrorConsumer;
import offermodule.StatesSuccessConsumer;
import offermodule.CitiesSchedulerTransformer;
import offermodule.StoresMapper;
import offermodule.StatesSchedulerTransformer;

import baseview.DailyOfferView;

/**
 * Module implementation for the daily offer
 */
public class TelvoVioModule extends LinearLayout implements StatesSchedulerTransformer, DailyOfferView, LifecycleObserver {
    /**
     * The presenter, product loader and content container are set up in TelvoVioModule_ when its
     * views are bound, so most methods here expect that binding to have happened first.
     */
    public RestClient restClient;
    /**
     * The weak references hold the containers without keeping them alive; showOffers, dismiss and
     * hide call get() without a null check, so the referents must still exist when those run.
     */
    public WeakReference<ViewGroup> contentContainer;
    public WeakReference<ViewGroup> hostContainer;
    public WeakReference<FragmentManager> fragmentManagerRef;
    public StatesSuccessConsumer presenter;
    public CitiesSchedulerTransformer productLoader;
    public TelvoVioPanel panel;
    public ModuleListener moduleListener;
    public Function0<Unit> completionCallback;
    /**
     * Passed to presenter.loadOffers whenever the store configuration changes.
     */
    public String moduleName = "APP_TELVOVIO";

    /**
     * Resolved only on first getValue(), which happens when TelvoVioModule_ builds the presenter.
     */
    public final Lazy<BannerRepository> bannerRepository = LazyInjector.injectDefault(BannerRepository.class, new BannerRepositoryQualifier("BANNER_REPO"), null, null, 12);
    public final Lazy<SchedulerStrategies> schedulerStrategies = LazyInjector.inject(SchedulerStrategies.class);

    public TelvoVioModule(Context context) {
        super(context);
    }

    @Override
    public void displayModule(boolean flag) {
        // With flag set, the listener notification and completion are delayed by the system long
        // animation time on the main thread; otherwise both happen immediately.
        if (flag) {
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override public void run() {
                    if (moduleListener != null) {
                        moduleListener.onModuleAdded(1);
                    }

                    completionCallback.invoke();
                }
            }, getResources().getInteger(android.R.integer.config_longAnimTime));
        } else {
            if (this.moduleListener != null) {
                this.moduleListener.onModuleAdded(1);
            }

            this.completionCallback.invoke();
        }
    }

    public void setModuleHost(ModuleListener listener) {
        this.moduleListener = listener;
    }

    /**
     * When this module is added as an observer of this lifecycle, ON_PAUSE calls unbind, which
     * then removes the observer, so it fires once per registration.
     */
    public Lifecycle lifecycle;

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void unbind() {
        // Requires presenter and productLoader to be bound already, like the dispose call at the
        // end.
        this.cancelRequests();
        if (this.panel != null){
            TelvoVioPagerAdapter _adapter = this.panel.adapter;
            if (_adapter != null) {
                // Stop the countdown of every page
                if (_adapter.pages != null) {
                    // Pages are walked by position with keyAt and read back by key; each stored
                    // page must be non-null because its countdown field is read directly.
                    for (int index = 0; index < _adapter.pages.size(); index++) {
                        int _key = _adapter.pages.keyAt(index);
                        CountdownWidget _countdown = _adapter.pages.get(_key).countdown;
                        if (_countdown != null) {
                            Subscription _subscription = _countdown.subscription;
                            if (_subscription != null) {
                                _subscription.unsubscribe();
                            }
                        }
                    }
                }

                if (_adapter.bannerRequests != null) {
                    for (Map.Entry<BannerCriteriaResponse, BannerLoadRequest> _entry : _adapter.bannerRequests.entrySet()) {
                        _entry.getValue().cancel();
                    }
                    // Both maps are nulled after cancelling, so a later rebind in showOffers
                    // starts with no banner state.
                    _adapter.bannerRequests = null;
                    _adapter.bannerCaches = null;
                }
            }
            this.panel.removeAllViews();
        }

        if (this.lifecycle != null) {
            this.lifecycle.removeObserver(this);
        }

        this.presenter.disposables.dispose();
    }

    @Override
    public Long serverDate() {
        return new Prefs_(this.getContext()).serverDate().getOr(0L);
    }

    @Override
    public void showOffers(List<StoresMapper> offers) {

        // The module's own layout holds daily_offer_content, so once this module sits in the host
        // every later call returns here and the panel is built only once.
        if (this.hostContainer.get().findViewById(R.id.daily_offer_content) != null) {
            return;
        } else {
            TelvoVioPanel_ _panel = new TelvoVioPanel_(this.getContext());
            // Called by hand because the panel is created in code and not inflated from XML; this
            // inflates and binds its views.
            _panel.onFinishInflate();
            FragmentManager fM = this.fragmentManagerRef.get();

            if (_panel.adapter == null) {
                // A missing server date gives 0 here, as in serverDate().
                _panel.adapter = new TelvoVioPagerAdapter(fM, ((BaseActivity)_panel.getContext()).getPrefs().serverDate().getOr(0L), offers);
                _panel.pager.setAdapter(_panel.adapter);
                _panel.pager.setPageTransformer(false, new StoresSchedulerTransformer());
                _panel.indicator.setViewPager(_panel.pager);

            } else {
                Long _serverDate = ((BaseActivity)_panel.getContext()).getPrefs().serverDate().getOr(0L);
                TelvoVioPagerAdapter _adapter = _panel.adapter;
                _adapter.offers = offers;
                // Stays true when there is no request map or no request survives, and both maps
                // are then cleared. Example: requests for criteria A and B with offers carrying B
                // and C cancel and drop A, keep B with its cache, and set this to false.
                boolean _clearBanners = true;
                if (_adapter.bannerRequests != null) {
                    HashMap<BannerCriteriaResponse, BannerLoadRequest> _requests = new HashMap<>();
                    HashMap<BannerCriteriaResponse, RequestCache<Long>> _caches = new HashMap<>();
                    // Keep only the banners whose criteria still belong to one of the offers
                    for (Map.Entry<BannerCriteriaResponse, BannerLoadRequest> _entry : _adapter.bannerRequests.entrySet()) {
                        boolean _stillOffered = false;
                        for (StoresMapper _offer : offers) {
                            if (ObjectEquality.isEqual(_offer.bannerCriteria, _entry.getKey())) {
                                _stillOffered = true;
                                break;
                            }
                        }
                        if (!_stillOffered) {
                            _entry.getValue().cancel();
                            continue;
                        }
                        _requests.put(_entry.getKey(), _entry.getValue());
                        // bannerCaches must be non-null whenever bannerRequests is; a criteria
                        // without a cache entry is copied as null.
                        _caches.put(_entry.getKey(), _adapter.bannerCaches.get(_entry.getKey()));
                        _clearBanners = false;
                    }
                    _adapter.bannerRequests = _requests;
                    _adapter.bannerCaches = _caches;
                }
                if (_clearBanners) {
                    _adapter.bannerRequests = null;
                    _adapter.bannerCaches = null;
                }
                // Rebinds with the freshly read server date before notifying the pager and
                // redrawing the indicator.
                _adapter.bindOffers(_adapter.offers, _serverDate);
                _adapter.notifyDataSetChanged();
                _panel.indicator.invalidate();
            }

            this.panel = _panel;
            // Index 0 makes the module the host's first child; the panel then goes into the
            // content container inside it.
            this.hostContainer.get().addView(this, 0);
            this.contentContainer.get().addView(panel);
            this.contentContainer.get().setVisibility(VISIBLE);
            this.setVisibility(VISIBLE);
        }

    }

    @Override
    public StoreConfig getStoreConfig() {
        return CustomApplication.getInstance().getStoreConfig();
    }

    /**
     * The loading and network error callbacks do nothing, so this module shows no spinner or error
     * state.
     */
    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void showNetworkError(int error) {
    }

    @Override
    public void dismiss() {
        // dismiss takes the module out of the host but leaves the panel in the content container;
        // hide does the reverse, clearing the content and hiding the module while it stays in the
        // host.
        this.hostContainer.get().removeView(this);
        this.completionCallback.invoke();
    }

    @Override
    public void hide() {
        this.contentContainer.get().removeAllViews();
        this.contentContainer.get().setVisibility(GONE);
        this.setVisibility(GONE);
        this.completionCallback.invoke();
    }

    public void cancelRequests() {

        this.presenter.cancelRequest();

        CitiesSchedulerTransformer _productLoader = this.productLoader;
        // tasks is replaced with a new empty list after every call, so later cancels or loads
        // never see tasks that were already cancelled.
        if (!CollectionUtils.isEmpty(_productLoader.tasks)) {
            Iterator _tasks = _productLoader.tasks.iterator();

            while (_tasks.hasNext()) {
                StatesErrorConsumer _task = (StatesErrorConsumer) _tasks.next();
                _task.cancelRequest();
            }
        }

        _productLoader.tasks = new ArrayList();
    }

    /**
     * Cancels the requests and removes the module from its parent
     */
    @Override
    public void detach() {
        // Unlike unbind, this leaves the panel, banner loads and lifecycle observer untouched.
        this.cancelRequests();
        ViewGroup _parent = (ViewGroup) this.getParent();
        if (_parent != null) {
            _parent.removeView(this);
        }
    }

    @Override
    public void loadProducts(LinkedHashMap<String, StoresMapper> offers) {

        CitiesSchedulerTransformer _productLoader = this.productLoader;

        // An empty map leaves the loader's previous state as it is and sends no request. Otherwise
        // the counter, failure flag and task list are reset. Example: {"A1": x, "B2": y} creates
        // two tasks that request products A1 and B2, with loadedCount starting at 0.
        if (!offers.isEmpty()) {
            _productLoader.loadedCount = 0;
            _productLoader.offers = offers;
            _productLoader.hasFailed = false;
            _productLoader.tasks = new ArrayList<>(offers.size());
            Iterator _entries = _productLoader.offers.entrySet().iterator();

            while (_entries.hasNext()) {
                Map.Entry _offerTasks = (Map.Entry) _entries.next();
                StatesErrorConsumer _task = new StatesErrorConsumer((StoresMapper) _offerTasks.getValue(), RestClient_.getInstance_(_productLoader.view.getContext()), _productLoader.view);
                _productLoader.tasks.add(_task);
                String _sku = (String) _offerTasks.getKey();
                // The callback and SKU are set before execute, because the request is built from
                // task.sku.
                _task.callback = new ProductLoadCallback(_productLoader);
                _task.sku = _sku;
                _task.execute(_task.mApi.getServices().getProduct(_task.sku));
            }

        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Clears the shared tracker's callback, whichever object set it.
        DailyOfferTracker.getInstance().callback = null;
    }

    @Override
    public void storeConfigUpdated() {
        // The presenter exists only after view binding, so updates that arrive earlier are
        // ignored.
        if (this.presenter != null) {
            this.presenter.loadOffers(this.moduleName);
        }

    }
}
