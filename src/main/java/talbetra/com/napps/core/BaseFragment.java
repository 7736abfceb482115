/*
 * Base for app fragments that drive the host BaseActivity's toolbar, search view, screen-view
 * analytics and micro-conversion tracking through the fragment lifecycle. onCreate caches the host
 * as mActivity, resets its chrome and saves the page location. onResume records a screen view
 * unless deeplink arguments are present and starts a visibility timer, and onPause turns that
 * timer into an elapsed duration. Subclasses supply the page title and the analytics names, class,
 * type and extra dimensions through the abstract methods.
 */
package talbetra.com.napps.core;

import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import br.com.talbetra.analytics.legacy.AnalyticsEventSender;
import br.com.talbetra.analytics.microconversion.ScreenMap;
import br.com.talbetra.model.config.StoreConfig;
import br.com.talbetra.nslongpress.view.LongPressWrapper;
import br.com.talbetra.util.DeeplinkUtilsKt;

import com.google.gson.Gson;
import com.shoestock.R;

import app.util.FeatureToggleChecker;

import java.util.ArrayList;
import java.util.List;

import kotlin.Lazy;

import talbetra.com.napps.core.analytics.salesforce.SalesforceAnalytics;
import talbetra.com.napps.login.ChooseLoginActivity_;
import talbetra.com.napps.model.api.RestClient;
import talbetra.com.napps.model.api.freedom.FreedomSubscriber;
import talbetra.com.napps.utils.microconversion.MicroConversionListener;

import app.di.service.ServiceLocator;

public abstract class BaseFragment extends Fragment implements MicroConversionListener {

    public RestClient mApi;
    public BaseActivity mActivity;
    public String mTitle;
    public boolean mFromDeepLink;
    public CustomApplication mApp;
    public String mDeepLink;
    public String mShortcutData;
    /**
     * Public and pre-set to the shared SalesforceAnalytics instance.
     */
    public AnalyticsEventSender analyticsEventSender = SalesforceAnalytics.INSTANCE;
    private final Lazy<Gson> gson = ServiceLocator.inject(Gson.class);

    /**
     * Holds a start timestamp in milliseconds after onResume and the elapsed visible time after
     * onPause.
     */
    private Long timeScreen = 0L;

    public BaseFragment() {
    }

    public boolean onBackPressed() {
        return true;
    }

    public void backPressedActionMode() {

    }

    public boolean isRoot() {
        return false;
    }

    public void setFragmentTitle() {
        // Casts getActivity to BaseActivity, so the host must be one and must be attached.
        String pageTitle = getPageTitle();

        ((BaseActivity) getActivity()).setTitle(pageTitle);
    }

    public void sendMicroCurrentMicroConversion() {
        // Skips micro-conversion setup without any signal when mApp has not been assigned.
        if (mApp != null) {
            CustomApplication app = mApp;
            sendMicroConversionEvent(app);
        }
    }

    public void sendMicroConversionEvent(CustomApplication customApplication) {
        customApplication.setMicroConversion(this);
        customApplication.setupMicroConversion();
    }

    /**
     * Repeats the chrome reset and screen-view push for a fragment being shown again, and
     * registers scrollables for long press only while feature toggle 24 is on.
     */
    public void onShow() {
        mActivity.hideSearchButton();
        setFragmentTitle();
        mActivity.setToolbarScrollable(false);
        mActivity.pushScreenView(screenName());
        mActivity.hideSearchView(false);
        sendMicroCurrentMicroConversion();

        if (FeatureToggleChecker.isToggleEnabled(getStoreConfig(), 24))
            LongPressWrapper.addScrollable(getScrollable());

    }

    public void onHide() {
        //optional
    }

    public boolean shouldUseBaseFragmentAnalytics() {
        return true;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    public void onRefreshTokenExpired(FreedomSubscriber request) {
        mActivity.onRefreshTokenExpired(request);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    public abstract String getPageTitle();

    public BaseFragment(@LayoutRes int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        if (!hidden && getActivity() != null) {
            getActivity().setTitle(getPageTitle());
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Requires the host activity to be a BaseActivity; other members call mActivity without
        // null checks, so this must run first.
        mActivity = (BaseActivity) getActivity();

        mActivity.setToolbarScrollable(false);
        mActivity.pushScreenView(screenName());
        mActivity.hideSearchView(false);
        mActivity.hideSearchStubView();
        mActivity.hideSearchButton();
        mActivity.hideTitleLogout();
        mActivity.saveSession(pageLocation());

    }

    @Override
    public void onResume() {
        super.onResume();
        // Any exception in this block, such as one from a null mApp, is swallowed so the
        // screen-view step below still runs.
        try {
            if (!isHidden()) {
                // Fragments opened from a deep link skip registering themselves as the
                // micro-conversion screen here.
                if (!mFromDeepLink) {
                    mApp.setMicroConversion(this);
                    mApp.setupMicroConversion();
                }
                if (FeatureToggleChecker.isToggleEnabled(getStoreConfig(), 24))
                    LongPressWrapper.addScrollable(getScrollable());

            }
        } catch (Exception e) {
        }

        // Deeplink-opened fragments send no screen view from here; a bundle with a deeplink key
        // set to "42" suppresses both the push and the manual screen view.
        if (!hasDeeplinkArgs()) {
            mActivity.pushScreenView(screenName());
            if (shouldUseBaseFragmentAnalytics())
                mActivity.sendManualScreenView(screenName(), screenClass(), pageType(), screenOtherDimensions());
        }

        // Starts the visibility timer that onPause converts into a duration.
        timeScreen = System.currentTimeMillis();

    }

    /**
     * Scans each key from the deeplink list and stops at the first one whose argument string is
     * non-empty; a missing key reads as the empty default and counts as absent, and a null bundle
     * gives false.
     */
    private boolean hasDeeplinkArgs() {
        boolean hasDeeplinkArgs = false;
        if (getArguments() != null) {
            for (String key : DeeplinkUtilsKt.getDeeplinkList()) {
                if (!getArguments().getString(key, "").equals("")) {
                    hasDeeplinkArgs = true;
                    break;
                }
            }
        }
        return hasDeeplinkArgs;
    }

    public abstract ArrayList<String> screenOtherDimensions();

    public List<? extends ViewGroup> getScrollable() {
        return new ArrayList<>();
    }

    @Override
    public void onPause() {
        super.onPause();

        clearShortcutData();
        // Turns the start time set in onResume into elapsed milliseconds: a resume at 10000 and a
        // pause at 14500 leave 4500.
        timeScreen = System.currentTimeMillis() - timeScreen;
    }

    public abstract String pageLocation();

    public abstract String screenName();

    public abstract String screenClass();

    public abstract String pageType();

    public void setShortcutData(String shortcutData) {
        mShortcutData = shortcutData;
    }

    public void clearShortcutData() {
        mShortcutData = null;
    }

    public void onToolbarClicked() {
        // Empty Implementation
    }

    @Override
    public ScreenMap getMicroConversionScreen() {
        return null;
    }

    public String getCategoryGA() {
        return null;
    }

    public String getLabelGA() {
        return null;
    }

    public Integer getTimeScreenConverted() {
        // Converts the stored value to whole seconds by integer division; after the pause example,
        // 4500 gives 4.
        return Long.valueOf(timeScreen).intValue() / 1000;
    }

    public void showLogin() {
        // Starts the login chooser for a result with request code 9989, which is delivered to this
        // fragment's onActivityResult.
        new ChooseLoginActivity_.ChooseLoginActivityBuilder(this)
                .startForResult(9989)
                .withAnimation(R.anim.transition_in_up, R.anim.transition_none);
    }

    public void setTitle() {
        setFragmentTitle();
    }

    public void setDeepLink(String deepLink) {
        this.mDeepLink = deepLink;
    }

    public AlertDialog.Builder createDialog(String title, String message) {
        // Returns a builder that is not yet shown and not cancelable, using the app dialog theme;
        // the caller adds buttons and shows it.
        AlertDialog.Builder builder = new AlertDialog.Builder(this.getContext(), R.style.DialogTheme);
        builder.setTitle(title)
                .setCancelable(false)
                .setMessage(message);
        return builder;
    }

    public StoreConfig getStoreConfig() {
        // Reads the application singleton rather than mApp, so it works before mApp is set.
        return CustomApplication.getInstance().getStoreConfig();
    }
}
