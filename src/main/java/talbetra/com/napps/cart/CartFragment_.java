/*
 * Feeds CartFragment its arguments, app and API client, root view and bound child views. onCreate
 * reads the title, deep-link flag and shortcut-data arguments and sets dependencies under this
 * fragment's notifier. onCreateView keeps the root view, and onViewCreated fires the notifier.
 * onViewChanged then binds the web view containers, sets the title, hides the activity's search
 * button and builds a CartFeed. onDestroyView drops the root and bound views, so the cycle repeats
 * for each new view.
 */
package talbetra.com.napps.cart;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.binding2.ViewChangedListener;

import com.example.feature_webview.CustomWebview;
import com.shoestock.R;

import feed.CartFeed;

import java.util.HashMap;

import app.di.service.ServiceLocator;

import talbetra.com.napps.core.CustomApplication_;
import talbetra.com.napps.model.api.RestClient_;
import talbetra.com.napps.model.database.Prefs_;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

import recommendation.RecommendationAnalytics;

import app.cart.CartFragment;

public final class CartFragment_ extends CartFragment implements HasViews, ViewChangedListener {

    public View rootView;

    public final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public CartFragment_() {
        new HashMap<>();
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Before onCreateView and after onDestroyView there is no root, so every lookup yields
        // null instead of throwing.
        if (rootView == null) {
            return null;
        }
        return ((T) rootView.findViewById(id));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    private void init_(Bundle savedInstanceState) {
        Bundle args = getArguments();
        // Arguments are optional; absent keys keep the fields' current values.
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
        }
        mApp = CustomApplication_.getInstance();
        mApi = RestClient_.getInstance_(getActivity());
        getActivity();
        ServiceLocator.inject(Prefs_.class);
        ServiceLocator.inject(RecommendationAnalytics.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View _superResult = super.onCreateView(inflater, container, savedInstanceState);
        // A view supplied by the superclass wins; fragment_cart is inflated only when that is
        // null, with attachToRoot false because the fragment manager attaches the returned view
        // itself.
        if (_superResult != null) {
            rootView = _superResult;
        } else {
            rootView = inflater.inflate(R.layout.fragment_cart, container, false);
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing these lets the old view tree be released while the fragment instance lives on,
        // and makes later lookups return null.
        rootView = null;
        scrollContainer = null;
        loaderContainer = null;
        webView = null;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        scrollContainer = ((ConstraintLayout) hasViews.internalFindViewById(R.id.cart_container));
        loaderContainer = ((ViewGroup) hasViews.internalFindViewById(R.id.container_webview_flow));
        webView = ((CustomWebview) hasViews.internalFindViewById(R.id.cart_webview_flow));
        setTitle();
        mActivity.hideSearchButton();
        // A new CartFeed is built on each view creation, from the session value current at that
        // moment.
        cartFeed = new CartFeed(sessionManager.getValue());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Called after super so the superclass has finished its own view setup before the fields
        // are bound.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

}
