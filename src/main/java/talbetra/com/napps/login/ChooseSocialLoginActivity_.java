/*
 * Screen shown to a user who arrives with social sign-in data, offering two ways forward: register
 * a new account or link the social account to an existing login. onCreate installs this activity's
 * own OnViewChangedNotifier, fills the services and the socialUser extra before the base onCreate
 * runs, then restores the previous notifier and sets the layout. Each setContentView variant calls
 * back into onViewChanged, which binds fields and wires the buttons. The nested builder makes the
 * Intent that starts this screen, storing socialUser under the same key the extras reader looks
 * for.
 */
package talbetra.com.napps.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import auth.BaseLoginActivity;

import app.binding2.ViewChangedListener;

import br.com.talbetra.login.SocialUserData;
import br.com.talbetra.ui.custom.customview.NStyleButton;
import br.com.talbetra.ui.custom.customview.NStyleEditText;
import br.com.talbetra.ui.custom.customview.NStyleImageView;

import org.androidannotations.api.builder.ActivityIntentBuilder;

import com.google.android.material.appbar.AppBarLayout;
import com.shoestock.R;

import androidx.core.app.ActivityOptionsCompat;

import java.util.HashMap;

import talbetra.com.napps.core.BaseAnalytics_;
import talbetra.com.napps.core.CustomApplication_;
import talbetra.com.napps.model.api.RestClient_;
import talbetra.com.napps.onboarding.OnBoardingModule;
import talbetra.com.napps.register.RegisterActivity_;

import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ChooseSocialLoginActivity_ extends BaseLoginActivity implements HasViews, ViewChangedListener {

    /**
     * Holds this activity's view-changed listeners; it is installed as the current notifier during
     * onCreate so the registration there lands here, and every setContentView override notifies
     * it.
     */
    public final OnViewChangedNotifier viewChangedNotifier_ = new OnViewChangedNotifier();

    public ChooseSocialLoginActivity_() {
        super();
        new HashMap<>();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Registration goes to whichever notifier is current, so the activity's own notifier must
        // be installed first; the previous one is kept so it can be put back once the base
        // onCreate is done.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Services and extras are filled before super.onCreate so any base-class setup run there
        // already sees app, mAnalytics, mApi and socialUser.
        init_();
        injectExtras_();
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting the layout after the notifier is restored still reaches onViewChanged, because
        // setContentView notifies viewChangedNotifier_ directly.
        setContentView(R.layout.activity_choose_social_login);
    }

    private void init_() {
        app = CustomApplication_.getInstance();
        mAnalytics = BaseAnalytics_.getInstance_(this);
        mApi = RestClient_.getInstance_(this);
    }

    /**
     * Reads socialUser from the "mSocialUser" extra; a missing bundle or missing key leaves the
     * field as it was, so a new intent without the key keeps the earlier value.
     */
    public final void injectExtras_() {
        Bundle extras_ = this.getIntent().getExtras();
        if (extras_!= null) {
            if (extras_.containsKey("mSocialUser")) {
                this.socialUser = ((SocialUserData) extras_.getSerializable("mSocialUser"));
            }
        }
    }

    /**
     * Runs after each setContentView: binds fields by id, then configures the toolbar and buttons.
     * mAppBarLayout, mBottomNavigationStub and linkSocialButton are used below without null
     * checks, so the layout must contain them, while btn_register_social is optional.
     */
    public void onViewChanged(HasViews hasViews) {
        this.mAppBarLayout = ((AppBarLayout) hasViews.internalFindViewById(R.id.app_bar_layout));
        this.mBottomNavigationStub = ((ViewStub) hasViews.internalFindViewById(R.id.bottom_navigation_stub));
        this.mSearchView = ((RelativeLayout) hasViews.internalFindViewById(R.id.search_view));
        this.mSearchText = ((NStyleEditText) hasViews.internalFindViewById(R.id.search_text));
        this.mSearchClear = ((NStyleImageView) hasViews.internalFindViewById(R.id.toolbar_search_clear));
        this.mSearchMic = ((NStyleImageView) hasViews.internalFindViewById(R.id.toolbar_search_mic));
        this.mCircularReview = hasViews.internalFindViewById(R.id.circular_review);
        this.mOnBoardingModule = ((OnBoardingModule) hasViews.internalFindViewById(R.id.onBoardingModule));
        this.searchBtn = ((ImageButton) hasViews.internalFindViewById(R.id.search_imageButton));
        this.logoImage = ((NStyleImageView) hasViews.internalFindViewById(R.id.txv_logo));
        this.linkSocialButton = ((NStyleButton) hasViews.internalFindViewById(R.id.btn_link_social));
        {
            View view = hasViews.internalFindViewById(R.id.btn_register_social);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        // Values are read at click time, so transitionOptions, set further down in
                        // this method, is already in place when the register screen is launched
                        // with the current socialUser.
                        BaseLoginActivity activity = ChooseSocialLoginActivity_.this;
                        Intent intent = new RegisterActivity_.RegisterActivityBuilder(activity)
                                .setSocialUser(activity.socialUser).get();
                        activity.registerLauncher.launch(intent, activity.transitionOptions);
                    }

                });
            }
        }
        // Base setup runs only after every field above is bound.
        init();
        // The register screen slides in with transition_in_up while this screen stays still with
        // transition_none.
        transitionOptions = ActivityOptionsCompat.makeCustomAnimation(getContext(), R.anim.transition_in_up, R.anim.transition_none);
        setTitle(null);
        mToolbar.setStyle(getString(R.string.style_toolbar_login));
        setupToolbarTitle(true);
        // A null outline provider gives the app bar no outline, so it casts no elevation shadow.
        mAppBarLayout.setOutlineProvider(null);
        // Linking opens the login screen carrying socialUser, through SocialLoginClickListener.
        linkSocialButton.setOnClickListener(new SocialLoginClickListener(this));
        mBottomNavigationStub.setVisibility(View.GONE);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        viewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setIntent(Intent intent) {
        super.setIntent(intent);
        // Keeps socialUser in step with the replacement intent.
        injectExtras_();
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        viewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        viewChangedNotifier_.notifyViewChanged(this);
    }

    /**
     * Unchecked cast: a view of the wrong type fails with ClassCastException only at the caller's
     * cast, and an unknown id gives null.
     */
    public<T extends View> T internalFindViewById(int id) {
        return ((T) findViewById(id));
    }

    public static class ChooseSocialLoginActivityBuilder
        extends ActivityIntentBuilder<ChooseSocialLoginActivity_.ChooseSocialLoginActivityBuilder>
    {

        public ChooseSocialLoginActivityBuilder(Context context) {
            super(context, ChooseSocialLoginActivity_.class);
        }

        /**
         * Stores the user under "mSocialUser", the key injectExtras_ reads.
         */
        public ChooseSocialLoginActivity_.ChooseSocialLoginActivityBuilder withSocialUser(SocialUserData socialUser) {
            return super.extra("mSocialUser", socialUser);
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            Context context_ = context;
            if (context_ instanceof Activity) {
                Activity activity = ((Activity) context_);
                Intent intent_ = intent;
                Bundle lastOptions_ = lastOptions;
                activity.startActivityForResult(intent_, requestCode, lastOptions_);
            } else {
                context_.startActivity(intent, lastOptions);
            }
            return new PostActivityStarter(context);
        }

    }

}
