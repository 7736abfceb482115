package talbetra.com.napps.search;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import br.com.talbetra.ui.ExtensionFunctionKt;
import br.com.talbetra.uicomponents.switchselectorview.SwitchSelectorView;

import com.shoestock.R;

import app.util.FeatureToggleChecker;
import app.binding2.ViewChangedListener;
import app.search2.HideKeyboardScrollListener;
import app.search2.SearchFragment;
import app.search2.SuggestionHistoryAdapter;
import tracking.ProductTrackingInfo;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;

import talbetra.com.napps.core.BaseActivity;
import talbetra.com.napps.core.CustomApplication_;
import talbetra.com.napps.model.api.RestClient_;
import talbetra.com.napps.recommendation.ExtendedRecommendationPresenter;
import talbetra.com.napps.recommendation.RecommendationPresenter2;
import talbetra.com.napps.view.EmptyView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Generated subclass of SearchFragment. It reads arguments and singletons in onCreate and binds
 * views and presenter state once the view exists.
 */
public final class SearchFragment_ extends SearchFragment implements HasViews, ViewChangedListener {

    public View rootView;
    public final OnViewChangedNotifier viewChangedNotifier_ = new OnViewChangedNotifier();

    public SearchFragment_() {
        new HashMap<>();
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // rootView is null before onCreateView and after onDestroyView, so every lookup returns
        // null outside that span.
        return rootView == null ? null : (T) rootView.findViewById(id);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Same swap as in the activity: the static slot holds this fragment's notifier until
        // super.onCreate returns, then the prior value is put back.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        Bundle args = this.getArguments();
        if (args != null) {
            if (args.containsKey("mTitle")) {
                mTitle = args.getString("mTitle");
            }

            if (args.containsKey("mFromDeepLink")) {
                mFromDeepLink = args.getBoolean("mFromDeepLink");
            }

            if (args.containsKey("mShortcutData")) {
                mShortcutData = args.getString("mShortcutData");
            }
            // The int stored under "mSellerId" lands in suggestionCount. Later, a non-zero value
            // is one condition for showing the seller switch.
            if (args.containsKey("mSellerId")) {
                suggestionCount = args.getInt("mSellerId");
            }
        }
        this.mApp = CustomApplication_.getInstance();
        this.restClient = RestClient_.getInstance_(getActivity());
        this.restClient = RestClient_.getInstance_(getActivity());
        this.recommendationHelper = new ExtendedRecommendationPresenter(getActivity(), this);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The parent's view is kept when it supplies one. Otherwise fragment_search is inflated
        // with attachToRoot false, since the fragment's container attaches the returned view
        // itself.
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_search, container, false);
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        // View references are dropped after the parent's teardown. onViewChanged assigns them
        // again on the next view creation.
        super.onDestroyView();
        rootView = null;
        recyclerView = null;
        suggestionsContainer = null;
        switchSelector = null;
        emptyView = null;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        this.recyclerView = ((RecyclerView) hasViews.internalFindViewById(R.id.search_suggestions));
        this.suggestionsContainer = ((LinearLayout) hasViews.internalFindViewById(R.id.suggestion_container_linearLayout));
        this.switchSelector = ((SwitchSelectorView) hasViews.internalFindViewById(R.id.search_by_seller_toggle));
        this.emptyView = ((EmptyView) hasViews.internalFindViewById(R.id.search_empty));
        this.setTitle();
        try {
            // requireActivity throws IllegalStateException when the fragment is not attached. The
            // catch then skips the search-view setup and the rest of the binding carries on.
            BaseActivity activity = (BaseActivity) requireActivity();
            if (activity != null) {
                activity.showSearchView();
            }
            activity.setSearchViewRequestFocus();
        } catch (IllegalStateException ignored) {
        }
        // Feature toggle 69 of the store config alone decides isFirstLoad.
        isFirstLoad = FeatureToggleChecker.isToggleEnabled(getStoreConfig(), 69);
        recommendationHelper.recommendations = null;
        recommendationHelper.context = getContext();
        recommendationHelper.view = this;
        // The presenter is rebuilt with whatever currentTerm holds at this point. Its request is
        // cancelled and its state reset, so each new view starts again from page 1.
        recommendationHelper.requestPresenter = new RecommendationPresenter2(restClient, recommendationHelper,
                ProductTrackingInfo.SEARCH, currentTerm, recommendationHelper.dependencyLazy.getValue());
        recommendationHelper.requestPresenter.cancelRequest();
        recommendationHelper.requestPresenter.products = new ArrayList<>();
        recommendationHelper.requestPresenter.loaded = false;
        // A weak reference keeps the presenter from holding the container alive after the view is
        // destroyed.
        recommendationHelper.requestPresenter.containerReference = new WeakReference<>(suggestionsContainer);
        recommendationHelper.enabled = true;
        recommendationHelper.loading = false;
        recommendationHelper.loaded = false;
        recommendationHelper.lifecycle = getLifecycle();
        recommendationHelper.page = 1;
        adapter = new SuggestionHistoryAdapter(searchListener);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addOnScrollListener(new HideKeyboardScrollListener(this));
        recyclerView.setAdapter(adapter);
        recyclerView.setNestedScrollingEnabled(false);

        emptyView.setImage(R.drawable.ic_search_320);
        emptyView.setTitle(R.string.empty_search_title);
        emptyView.setMessage(R.string.empty_search_message);
        emptyView.hideAction();

        final Bundle arguments = this.getArguments();
        // Only a bundle with more than one entry overrides searchTerm and lastSubmittedTerm.
        // getString returns null for a missing key.
        if (arguments != null && arguments.size() > 1) {
            searchTerm = arguments.getString("mTitle");
            lastSubmittedTerm = arguments.getString("mSellerName");
        }

        // Precedence is the term from arguments, then a retained currentTerm, then plain
        // suggestions when neither exists.
        if (!searchTerm.isEmpty()) {
            currentTerm = searchTerm;
            applySearchTerm(currentTerm);

            // The seller switch appears only when toggle 121 is on and suggestionCount is
            // non-zero.
            if (FeatureToggleChecker.isToggleEnabled(getStoreConfig(), 121) && suggestionCount != 0) {
                final String searchSellerLabel = getResources().getString(R.string.search_by_seller_title);
                final String sellerName = lastSubmittedTerm;
                final Lifecycle currentLifecycle = this.getLifecycle();

                switchSelector.setStatusToggle(true);
                ExtensionFunctionKt.show(switchSelector);
                switchSelector.bind(searchSellerLabel, sellerName, getContext().getString(R.string.style_content_search_by_seller), currentLifecycle);
            }

        } else if (currentTerm != null && !currentTerm.isEmpty()) {
            applySearchTerm(currentTerm);
        } else {
            this.loadSuggestions();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The notifier runs after super.onViewCreated, so rootView is already set for the lookups.
        viewChangedNotifier_.notifyViewChanged(this);
    }
}
