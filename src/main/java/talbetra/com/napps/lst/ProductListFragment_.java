/*
 * Binds a product list fragment to its layout and starts its first load. onCreate copies the
 * launch arguments into fields and injects the application and REST client before the base
 * onCreate runs. onCreateView inflates the layout, and onViewCreated fires the view notifier; its
 * callback, onViewChanged, looks up every child view, builds the adapter and RecyclerView setup,
 * and starts either a text search or an image search. onDestroyView drops all view references so
 * the next onCreateView can bind them again. internalFindViewById reads from rootView_, so lookups
 * only work between onCreateView and onDestroyView.
 */
package talbetra.com.napps.lst;

import android.animation.AnimatorInflater;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import br.com.talbetra.analytics.microconversion.ScreenMap;
import br.com.talbetra.banner.presentation.ui.BannerView;
import br.com.talbetra.banner.presentations.view.SellerPagerBannerModule;
import br.com.talbetra.weltalor.presentation.presenter.SearchCallbackLambda;
import talbetra.com.napps.model.checkout.Address;
import br.com.talbetra.postalcode.PostalCodeModule;
import br.com.talbetra.remoteconfig.model.SellerPageLocation;
import br.com.talbetra.skucoupon.lifecycle.SkuCouponLifecycleObserver;
import br.com.talbetra.ui.custom.divider.ItemDecorationGrid;
import br.com.talbetra.uicomponents.onsite.OnSiteButtonView;

import com.google.android.material.appbar.AppBarLayout;
import com.zenmero.ads.ui.LorneRelScrollListener;

import scroll.ListScrollChangeListener;

import app.util.CustomerPreferences;
import app.util.UrlUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import callback.ItemListenerLambda;
import transform.UrlTransformerLambda;

import pellenia.AggregatesView;
import pellenia.PostalCodeHandler;
import pellenia.ProductListAdapter;
import pellenia.ProductListFragment;

import vo.ImageSearchViewImpl;

import sellerpage.SellerPageLocationType;

import timber.log.Timber;

import talbetra.com.napps.core.CustomApplication;
import talbetra.com.napps.core.CustomApplication_;
import talbetra.com.napps.lst.closeness.ClosenessListModule;
import talbetra.com.napps.lst.view.SearchSuggestionQueryView;
import talbetra.com.napps.model.api.RestClient_;
import talbetra.com.napps.network.api.service.ServicesRetrofit;
import talbetra.com.napps.view.EmptyView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ProductListFragment_
    extends ProductListFragment
    implements HasViews, OnViewChangedListener
{

    /**
     * Each fragment has its own notifier. onCreate registers this fragment on it, and
     * onViewCreated fires it once the root view exists.
     */
    public final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Root of the inflated layout. It is null before onCreateView and after onDestroyView.
     */
    public View rootView_;

    public ProductListFragment_()
    {
        new HashMap<>();
    }

    /**
     * Lookups are limited to this fragment's inflated layout. With no root view yet, or after it
     * is destroyed, every id resolves to null.
     */
    @Override
    public <T extends View> T internalFindViewById(int i)
    {
        if (rootView_ == null)
        {
            return null;
        } else
        {
            return rootView_.findViewById(i);
        }
    }

    @Override
    public void onCreate(Bundle bundle)
    {
        OnViewChangedNotifier notifier = onViewChangedNotifier_;
        // replaceNotifier makes this fragment's notifier the current one and returns the previous
        // one. The registration below therefore lands here, and the previous notifier is restored
        // once onCreate finishes.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(notifier);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Each argument is read only if its key is present, so a missing key leaves the field at
        // its prior value. They are applied before super.onCreate so the base class already sees
        // them.
        if (getArguments() != null)
        {
            if (getArguments().containsKey("mTitle"))
            {
                mTitle = getArguments().getString("mTitle");
            }
            if (getArguments().containsKey("mFromDeepLink"))
            {
                mFromDeepLink = getArguments().getBoolean("mFromDeepLink");
            }
            if (getArguments().containsKey("mShortcutData"))
            {
                mShortcutData = getArguments().getString("mShortcutData");
            }
            if (getArguments().containsKey("mProductListUrl"))
            {
                setSearchQuery(getArguments().getString("mProductListUrl"));
            }
            if (getArguments().containsKey("mImageSearchUri"))
            {
                setDeepLinkUri((Uri)getArguments().getParcelable("mImageSearchUri"));
            }
            if (getArguments().containsKey("mSellerId"))
            {
                setPageNumber(getArguments().getInt("mSellerId"));
            }
            if (getArguments().containsKey("mFromSearch"))
            {
                setSearch(getArguments().getBoolean("mFromSearch"));
            }
        }
        // The application and REST client are assigned before super.onCreate so the base class can
        // use them there.
        mApp = CustomApplication_.getInstance();
        mApi = RestClient_.getInstance_(getActivity());
        super.onCreate(bundle);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public View onCreateView(LayoutInflater layoutinflater, ViewGroup viewgroup, Bundle bundle)
    {
        // The load-time metric starts here, before inflation, and gets an attribute once the views
        // are bound in onViewChanged.
        getPresenter().metricMonitor.start("LIST_LOAD_TIME");
        rootView_ = null;
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        rootView_ = layoutinflater.inflate(com.shoestock.R.layout.fragment_product_list, viewgroup, false);
        return rootView_;
    }

    @Override
    public void onDestroyView()
    {
        // Every view reference is cleared after the base teardown, so the fragment, which can
        // outlive its view, holds no stale views. onViewChanged sets them again on the next view
        // creation.
        super.onDestroyView();
        rootView_ = null;
        setViewHolder(null);
        setRecyclerView(null);
        setHeaderText(null);
        emptyView = null;
        snackBarContainer = null;
        setAppBar(null);
        setLoadingIndicator(null);
        setSuggestionView(null);
        closenessModule = null;
        postalCodeModule = null;
        sellerBannerModule = null;
        bannerContainer = null;
        bannerView = null;
        setOnSiteButton(null);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle)
    {
        super.onViewCreated(view, bundle);
        // Runs after the base setup so that onViewChanged binds the views of the layout just
        // inflated.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void onViewChanged(HasViews hasviews)
    {
        // Each view is looked up by id through internalFindViewById, so an id absent from the
        // layout leaves that field null.
        setViewHolder((AggregatesView)hasviews.internalFindViewById(com.shoestock.R.id.header_filter));
        setRecyclerView((RecyclerView)hasviews.internalFindViewById(com.shoestock.R.id.product_list));
        setHeaderText((TextView)hasviews.internalFindViewById(com.shoestock.R.id.product_list_load_more));
        emptyView = (EmptyView)hasviews.internalFindViewById(com.shoestock.R.id.empty_view);
        snackBarContainer = (ViewGroup)hasviews.internalFindViewById(com.shoestock.R.id.product_list_container);
        setAppBar((AppBarLayout)hasviews.internalFindViewById(com.shoestock.R.id.product_list_appbarLayout));
        setLoadingIndicator((ProgressBar)hasviews.internalFindViewById(com.shoestock.R.id.image_search_progressBar));
        setSuggestionView((SearchSuggestionQueryView)hasviews.internalFindViewById(com.shoestock.R.id.search_suggestion_query));
        closenessModule = (ClosenessListModule)hasviews.internalFindViewById(com.shoestock.R.id.closeness_list);
        postalCodeModule = (PostalCodeModule)hasviews.internalFindViewById(com.shoestock.R.id.postal_code_module);
        sellerBannerModule = (SellerPagerBannerModule)hasviews.internalFindViewById(com.shoestock.R.id.seller_pager_banner_module);
        bannerContainer = (RelativeLayout)hasviews.internalFindViewById(com.shoestock.R.id.fragment_container);
        bannerView = (BannerView)hasviews.internalFindViewById(com.shoestock.R.id.product_list_banner_view);
        setOnSiteButton((OnSiteButtonView)hasviews.internalFindViewById(com.shoestock.R.id.view_on_site));
        // setTitle runs after binding so it can reach the bound views.
        setTitle();
        RecyclerView recyclerView = getRecyclerView();
        getPresenter().metricMonitor.attribute("LIST_LOAD_ATTRIBUTE", "LIST_LOAD_INIT_VIEW");
        getPresenter().firstLoad = true;
        // The seller name is read only when more than one argument was passed. getString yields
        // null if that key is absent.
        if (getArguments() != null && getArguments().size() > 1)
        {
            setSellerName(getArguments().getString("mSellerName"));
        }
        // requireContext throws IllegalStateException when the fragment has no context, which
        // stops the setup before the adapter and list are built.
        requireContext();
        ArrayList items = new ArrayList();
        String uuid = getRepository().uuid();
        String track = getRepository().getTrack();
        // The zip code comes from the saved address and stays null when none is stored. A null
        // title becomes an empty string before both go into the adapter.
        Address address = CustomerPreferences.getAddress(getPrefs(), getGson());
        String zipCode;
        if (address != null)
        {
            zipCode = address.getZipCode();
        } else
        {
            zipCode = null;
        }
        String title;
        if (mTitle == null)
        {
            title = "";
        } else
        {
            title = mTitle;
        }
        // The adapter starts with an empty list, which the search started below fills.
        adapter = new ProductListAdapter(items, uuid, track, zipCode, title, "", 0, 0, null, getPageNumber());
        adapter.setOnRefresh(getNoOpCallback());
        setListPath(getSearchQuery());
        // The span count follows the user's preferred list type and falls back to 3 when no
        // preference is stored.
        updateSpanCount(getPrefs().userPreferredListType().getOr(3));
        recyclerView.addItemDecoration(new ItemDecorationGrid(getContext(), com.shoestock.R.drawable.recyclerview_grid_divider));
        RecyclerView.LayoutManager layoutManager = createGridLayoutManager();
        recyclerView.setLayoutManager(layoutManager);
        // A fixed size lets the RecyclerView skip re-measuring itself when the adapter contents
        // change.
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutAnimation(AnimationUtils.loadLayoutAnimation(getContext(), com.shoestock.R.anim.layout_animation_fade));
        // The ads visibility ratio from the presenter's use case becomes the threshold passed to
        // the scroll listener added below.
        float adsThreshold = Float.valueOf(getPresenter().adsVisibilityRatioUseCase.execute());
        recyclerView.addOnScrollListener(new LorneRelScrollListener(recyclerView, null, adsThreshold));
        getAppBar().setStateListAnimator(AnimatorInflater.loadStateListAnimator(getContext(), com.shoestock.R.animator.toolbar_elevation));
        recyclerView.setOnScrollChangeListener(new ListScrollChangeListener(this, 1));
        setScrollListener(createScrollListener());
        ScreenMap screenMap = ScreenMap.MINI_PDP_CATALOG;
        getLifecycle().addObserver(SkuCouponLifecycleObserver.INSTANCE);
        // 8 is View.GONE, so the progress bar starts hidden.
        getLoadingIndicator().setVisibility(8);
        // With no image URI, the list path is searched as text; otherwise an image search runs on
        // the URI.
        if (getDeepLinkUri() == null)
        {
            getPresenter().search(getListPath());
        } else
        {
            try
            {
                // A missing activity or application is turned into a NullPointerException that is
                // only logged. The image search below still starts with whatever productTracker
                // already holds.
                if (getActivity() != null && getActivity().getApplication() != null)
                {
                    ServicesRetrofit servicesretrofit = ((CustomApplication)getActivity().getApplication()).getRetrofitNew();
                    productTracker = new ImageSearchViewImpl(servicesretrofit);
                } else
                {
                    throw new NullPointerException("Activity or Application is nullable");
                }
            }
            catch (NullPointerException exception)
            {
                Timber.e(exception);
            }
            getPresenter().imageSearchViewRetrofit = productTracker;
            getPresenter().searchByImage(getDeepLinkUri());
        }
        ProductListAdapter listAdapter = adapter;
        // Search, item and URL callbacks are attached to the adapter after the search call above
        // has been made.
        listAdapter.setSearchCallback(new SearchCallbackLambda(this, 19));
        listAdapter.setItemListener(new ItemListenerLambda(this, 19));
        listAdapter.setUrlTransformer(new UrlTransformerLambda(this, 15));
        // The postal code module is bound only when its promotion toggle is on and a fragment
        // manager is available.
        if (getToggleRepository().postalCodePromotionToggle() && getFragmentManager() != null)
        {
            postalCodeModule.bind(getFragmentManager(), getListPath(), new PostalCodeHandler(this, 0));
        }
        // The seller banner is shown only when the list URL carries a valid "sellers" id
        ProductListPresenter listPresenter = getPresenter();
        String productListUrl = getSearchQuery();
        // With the seller page toggle off, the filters are hidden without reading the URL at all.
        if (!listPresenter.toggleRepository.sellerPageToggle())
        {
            listPresenter.view.hideFilters();
        } else
        {
            SellerPageLocation location = listPresenter.contentEnhancer.getLocation(SellerPageLocationType.SEARCH);
            int sellerId;
            try
            {
                // Example: a query with sellers=42 gives sellerId 42 and calls showSortOptions(42,
                // …). Without a sellers key, the default "-1" parses to -1. A value like
                // sellers=abc makes parseInt throw, which is logged and also ends at -1. Both of
                // these cases hide the filters.
                Map queryParams = UrlUtils.mapQueryParams(productListUrl);
                sellerId = Integer.parseInt(queryParams.containsKey("sellers") ? (String)queryParams.get("sellers") : "-1");
            }
            catch (Exception exception)
            {
                Timber.e("Could not load seller banner", new Object[0]);
                sellerId = -1;
            }
            if (sellerId >= 0)
            {
                listPresenter.view.showSortOptions(sellerId, location.getBannerId(), location.getPlatform());
            } else
            {
                listPresenter.view.hideFilters();
            }
        }
        // Cluster ids are fetched last, after the list and its callbacks are set up.
        getClusterInteractor().fetchClusterIdList();
    }

}
