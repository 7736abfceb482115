/*
 * Fills SearchFragment's fields from fragment arguments and singletons on creation, then binds and
 * sets up its views whenever a view is created. onCreate reads the title, deep-link flag, shortcut
 * data and an int stored under "mSellerId", and builds a recommendation presenter while this
 * fragment's notifier is current. onCreateView keeps the root view that internalFindViewById
 * searches. onViewCreated fires the notifier, and onViewChanged binds the list, container, seller
 * switch and empty view, resets the recommendation response presenter, attaches the history
 * adapter and chooses between applying a term and loading suggestions. onDestroyView drops the
 * root and the bound views.
 */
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
import talbetra.com.napps.recommendation.RecommendationPresenter;
import talbetra.com.napps.recommendation.RecommendationResponsePresenter;
import talbetra.com.napps.view.EmptyView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SearchFragment_ extends SearchFragment implements HasViews, ViewChangedListener {

    /**
     * Set by onCreateView and cleared by onDestroyView; while it is null every lookup returns
     * null.
     */
    public View rootView;
    public final OnViewChangedNotifier viewChangedNotifier_ = new OnViewChangedNotifier();

    public SearchFragment_() {
        new HashMap<>();
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return rootView == null ? null : (T) rootView.findViewById(id);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // This fragment's notifier stays current only until the restore after super.onCreate, so
        // the registration below lands in it.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        Bundle args = this.getArguments();
        // Each key is read only if present; absent keys leave the superclass defaults untouched.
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
            if (args.containsKey("mSellerId")) {
                // The int under this key becomes the suggestion count, which later gates the
                // seller switch in onViewChanged.
                setSuggestionCount(args.getInt("mSellerId"));
            }
        }
        this.mApp = CustomApplication_.getInstance();
        setRestClient(RestClient_.getInstance_(getActivity()));
        setRestClient(RestClient_.getInstance_(getActivity()));
        // A fresh presenter is made on each onCreate; onViewChanged later refreshes its context,
        // fragment, lifecycle and response presenter for each new view.
        setRecommendationHelper(new ExtendedRecommendationPresenter(getActivity(), this));
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The superclass view is used if it returns one; otherwise fragment_search is inflated
        // without attaching, since the fragment manager adds the returned view to container.
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_search, container, false);
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        // Clearing the root and bound views keeps no reference to the destroyed hierarchy; the
        // getters return null until the next onViewChanged.
        super.onDestroyView();
        rootView = null;
        setRecyclerView(null);
        setSuggestionsContainer(null);
        setSwitchSelector(null);
        setEmptyView(null);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        setRecyclerView((RecyclerView) hasViews.internalFindViewById(R.id.search_suggestions));
        setSuggestionsContainer((LinearLayout) hasViews.internalFindViewById(R.id.suggestion_container_linearLayout));
        setSwitchSelector((SwitchSelectorView) hasViews.internalFindViewById(R.id.search_by_seller_toggle));
        setEmptyView((EmptyView) hasViews.internalFindViewById(R.id.search_empty));
        RecyclerView recyclerView = getRecyclerView();
        SwitchSelectorView switchSelector = getSwitchSelector();
        EmptyView emptyView = getEmptyView();
        RecommendationPresenter recommendationHelper = getRecommendationHelper();
        this.setTitle();
        // requireActivity throws IllegalStateException when the fragment is not attached; it is
        // swallowed so binding goes on without showing the search view.
        try {
            BaseActivity activity = (BaseActivity) requireActivity();
            if (activity != null) {
                activity.showSearchView();
            }
            activity.setSearchViewRequestFocus();
        } catch (IllegalStateException ignored) {
        }
        // The first-load flag follows a store-config feature toggle, read again on each new view.
        setFirstLoad(FeatureToggleChecker.isToggleEnabled(getStoreConfig(), 69));
        recommendationHelper.context = getContext();
        recommendationHelper.fragment = this;
        // The presenter is rebuilt with whatever currentTerm holds at this point. Its request is
        // cancelled and its state reset, so each new view starts afresh.
        // The presenter's tracking name is non-null, so a search not yet typed is passed as "".
        String trackingName = getCurrentTerm() == null ? "" : getCurrentTerm();
        recommendationHelper.responsePresenter = new RecommendationResponsePresenter(getRestClient(), recommendationHelper,
                ProductTrackingInfo.SEARCH, trackingName, recommendationHelper.analyticsLazy.getValue());
        recommendationHelper.responsePresenter.cancelRequest();
        recommendationHelper.responsePresenter.setRecommendationViews(new ArrayList<>());
        recommendationHelper.responsePresenter.setResponseHandled(false);
        // A weak reference lets the presenter reach the container without keeping it alive after
        // onDestroyView clears it.
        recommendationHelper.responsePresenter.setContainerRef(new WeakReference<>(getSuggestionsContainer()));
        recommendationHelper.lifecycle = getLifecycle();
        setHistoryAdapter(new SuggestionHistoryAdapter(getSearchListener()));
        // Scrolling the history list goes through HideKeyboardScrollListener, and nested scrolling
        // is off so the list does not pass scrolls to a nested-scrolling parent.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addOnScrollListener(new HideKeyboardScrollListener(this));
        recyclerView.setAdapter(getHistoryAdapter());
        recyclerView.setNestedScrollingEnabled(false);

        // The empty state gets an image, title and message but no action button.
        emptyView.setImage(R.drawable.ic_search_320);
        emptyView.setTitle(R.string.empty_search_title);
        emptyView.setMessage(R.string.empty_search_message);
        emptyView.hideAction();

        final Bundle arguments = this.getArguments();
        // Only a bundle with more than one entry overrides searchTerm and lastSubmittedTerm.
        // A missing title becomes an empty string; a missing seller name is null.
        if (arguments != null && arguments.size() > 1) {
            setSearchTerm(arguments.getString("mTitle", ""));
            setLastSubmittedTerm(arguments.getString("mSellerName"));
        }

        // Three cases in order: a non-empty searchTerm becomes currentTerm and is applied;
        // otherwise a non-empty currentTerm kept from before is applied again; otherwise
        // suggestions load. searchTerm must be non-null here. Example: arguments {mTitle: "boots",
        // mSellerId: 3} set searchTerm to "boots", so "boots" is applied and, with the second
        // toggle on, the seller switch shows because 3 is not 0.
        if (!getSearchTerm().isEmpty()) {
            setCurrentTerm(getSearchTerm());
            applySearchTerm(getCurrentTerm());

            if (FeatureToggleChecker.isToggleEnabled(getStoreConfig(), 121) && getSuggestionCount() != 0) {
                final String searchSellerLabel = getResources().getString(R.string.search_by_seller_title);
                final String sellerName = getLastSubmittedTerm();
                final Lifecycle currentLifecycle = this.getLifecycle();

                // The switch starts on, is made visible, then bound to the seller label, the name
                // from lastSubmittedTerm and a style, tied to the view lifecycle.
                switchSelector.setStatusToggle(true);
                ExtensionFunctionKt.show(switchSelector);
                switchSelector.bind(searchSellerLabel, sellerName, getContext().getString(R.string.style_content_search_by_seller), currentLifecycle);
            }

        } else if (getCurrentTerm() != null && !getCurrentTerm().isEmpty()) {
            applySearchTerm(getCurrentTerm());
        } else {
            this.loadSuggestions();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Notified after super so rootView is already set; this call is what runs onViewChanged
        // for each new view.
        viewChangedNotifier_.notifyViewChanged(this);
    }
}
