/*
 * Wires WishListFragment's dependencies and views. onCreate reads the arguments and sets the
 * application and REST client before the base onCreate runs. onCreateView falls back to inflating
 * the wish list layout. onViewCreated fires the notifier, whose listener sets the title and hides
 * the progress indicator. contentView_ holds the root view from onCreateView until onDestroyView.
 */
package talbetra.com.napps.wishlist;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.HashMap;

import talbetra.com.napps.core.CustomApplication_;
import talbetra.com.napps.model.api.RestClient_;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class WishListFragment_ extends WishListFragment
        implements HasViews, OnViewChangedListener {

    public View contentView_;

    public final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public WishListFragment_() {
        new HashMap<>();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection and registration happen while this fragment's notifier is current and before
        // super.onCreate, so base code in onCreate already sees mApp and mApi.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        injectFragmentArguments_();
        mApp = CustomApplication_.getInstance();
        mApi = RestClient_.getInstance_(getActivity());
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    private void injectFragmentArguments_() {
        Bundle args_ = this.getArguments();
        // Each field changes only if its key is present, so missing arguments keep the field's
        // existing value.
        if (args_ != null) {
            if (args_.containsKey("mTitle")) {
                mTitle = args_.getString("mTitle");
            }
            if (args_.containsKey("mFromDeepLink")) {
                mFromDeepLink = args_.getBoolean("mFromDeepLink");
            }
            if (args_.containsKey("mShortcutData")) {
                mShortcutData = args_.getString("mShortcutData");
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            // attachToRoot is false because the fragment manager adds the returned view to the
            // container itself.
            contentView_ = inflater.inflate(com.shoestock.R.layout.fragment_wish_list, container, false);
        }
        return contentView_;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public <T extends View> T internalFindViewById(int viewId) {
        // Before onCreateView or after onDestroyView there is no root view, so lookups return null
        // instead of throwing.
        if (contentView_ == null) {
            return null;
        }
        return contentView_.findViewById(viewId);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the reference keeps the fragment from holding a destroyed view hierarchy and
        // makes later lookups return null.
        contentView_ = null;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        setTitle();
        hideProgress();
    }

}
