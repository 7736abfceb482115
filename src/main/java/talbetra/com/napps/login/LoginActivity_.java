/*
 * Email-and-password login screen that also links a social account when a socialUser extra is
 * present. onCreate installs this activity's own view-changed notifier, fills services and extras
 * before the base onCreate, restores the previous notifier and sets the layout, which calls back
 * into onViewChanged. There the views are bound, click handlers attached, LoginPresenter2 and
 * CustomerPresenter built, input styling applied, and the title and button text chosen by whether
 * socialUser is set. The builder stores socialUser under the extra key that injectExtras_ reads.
 */
package talbetra.com.napps.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import auth.InputIconTextWatcher;
import app.login.LoginActivity;
import app.login.LoginPresenter2;

import app.binding2.ViewChangedListener;

import br.com.talbetra.login.SocialUserData;
import br.com.talbetra.ui.custom.customview.NStyleEditText;
import br.com.talbetra.ui.custom.customview.NStyleImageView;
import br.com.talbetra.ui.custom.manager.SharedPreferencesManager;
import br.com.talbetra.ui.custom.utils.NStyleUtils;
import br.com.talbetra.uicomponents.progressbutton.ProgressButton;

import org.androidannotations.api.builder.ActivityIntentBuilder;

import com.google.android.material.appbar.AppBarLayout;
import com.shoestock.R;


import app.customer.CustomerPresenter;

import java.util.HashMap;

import talbetra.com.napps.core.BaseAnalytics_;
import talbetra.com.napps.core.CustomApplication_;
import talbetra.com.napps.model.api.RestClient_;
import talbetra.com.napps.onboarding.OnBoardingModule;

import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

import app.util.SocialProviderNames;

public final class LoginActivity_
    extends LoginActivity
    implements HasViews, ViewChangedListener
{

    /**
     * Shared constant of 0 that the login click listeners read.
     */
    public final static int NO_REQUEST = 0;
    public final OnViewChangedNotifier viewChangedNotifier_ = new OnViewChangedNotifier();

    public LoginActivity_() {
        super();
        new HashMap<>();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The activity's notifier must be current while registering; the old one is saved and
        // restored after the base onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        init_();
        injectExtras_();
        // Fields and extras are set before this call so base-class setup can use them.
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        setContentView(R.layout.activity_login);
    }

    private void init_() {
        app = CustomApplication_.getInstance();
        mAnalytics = BaseAnalytics_.getInstance_(this);
        mApi = RestClient_.getInstance_(this);
    }

    /**
     * Three optional extras: "mRoute" to requestType, "mSocialUser" to socialUser and
     * "idServiceWebView" to serviceLabel. Each is read only when its key is present, so absent
     * keys leave the earlier values, including after setIntent.
     */
    public final void injectExtras_() {
        Bundle extras_ = this.getIntent().getExtras();
        if (extras_!= null) {
            if (extras_.containsKey("mRoute")) {
                requestType = extras_.getInt("mRoute");
            }
            if (extras_.containsKey("mSocialUser")) {
                this.socialUser = ((SocialUserData) extras_.getSerializable("mSocialUser"));
            }
            if (extras_.containsKey("idServiceWebView")) {
                this.serviceLabel = extras_.getString("idServiceWebView");
            }
        }
    }

    /**
     * Binds the views, then wires and styles them. emailField, passwordField, loginButton,
     * titleText, the three icons, mAppBarLayout and mBottomNavigationStub are used below without
     * null checks, so activity_login must contain them.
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
        this.titleText = ((TextView) hasViews.internalFindViewById(R.id.login_title));
        this.emailField = ((EditText) hasViews.internalFindViewById(R.id.edt_user));
        this.passwordField = ((EditText) hasViews.internalFindViewById(R.id.et_current_password));
        this.loginButton = ((ProgressButton) hasViews.internalFindViewById(R.id.btn_login));
        NStyleImageView loadingView = ((NStyleImageView) hasViews.internalFindViewById(R.id.progress_button_loading));
        this.helpIcon = ((NStyleImageView) hasViews.internalFindViewById(R.id.ic_password));
        this.infoIcon = ((NStyleImageView) hasViews.internalFindViewById(R.id.ic_user));
        this.passwordVisibilityIcon = ((NStyleImageView) hasViews.internalFindViewById(R.id.ic_eye_password));
        {
            View view = hasViews.internalFindViewById(R.id.btn_forgot);
            View view_forgot = view;
            if (loginButton!= null) {
                loginButton.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        // Branch chosen at click time: with no socialUser a plain login is made
                        // with null as the third argument; with one, loginWithSocial links that
                        // user. Both send the same tap event first. loginPresenter is created
                        // further down in this method, before any click can arrive.
                        LoginActivity_ activity = LoginActivity_.this;
                        if (activity.socialUser == null) {
                            BaseAnalytics_.getInstance_(activity.app).sendTap("Login_Examplestore", "Entrar");
                            activity.loginPresenter.login(activity.emailField.getText().toString(),
                                    activity.passwordField.getText().toString(), null);
                        } else {
                            BaseAnalytics_.getInstance_(activity.app).sendTap("Login_Examplestore", "Entrar");
                            activity.loginPresenter.loginWithSocial(activity.emailField.getText().toString(),
                                    activity.passwordField.getText().toString(), activity.socialUser);
                        }
                    }

                });
            }
            if (view_forgot!= null) {
                view_forgot.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        // Sends the typed email for a password reset; it is not checked here, so
                        // an empty field is passed on as an empty string.
                        LoginActivity_ activity = LoginActivity_.this;
                        BaseAnalytics_.getInstance_(activity.app).sendTap("Login_Examplestore", "Esqueci_Senha");
                        activity.loginPresenter.requestPasswordReset(activity.emailField.getText().toString(), null);
                    }

                });
            }
        }
        // Base setup runs once all the fields above are bound.
        init();
        setTitle(null);
        mToolbar.setStyle(getString(R.string.style_toolbar_login));
        // The toolbar title comes from a string resource after setTitle(null) has cleared the
        // activity title.
        mToolbar.setTitle(R.string.login_title);
        setupToolbarTitle(true);
        mAppBarLayout.setOutlineProvider(null);
        mBottomNavigationStub.setVisibility(View.GONE);
        // Presenters are made here, after init(), and receive this activity as their second
        // argument; each other dependency is read through getValue() at this point.
        loginPresenter = new LoginPresenter2(mApi, this, kpiRepository.getValue(), makeLoginUseCase.getValue(),
                toggleRepository.getValue(), getCodeForgotPasswordUseCase.getValue(), schedulerStrategies.getValue());
        sessionPresenter = new CustomerPresenter(mApi, this, makeLoginLorneRelUseCase.getValue());
        // The placeholder colour is looked up inside the style_input_login theme entry of the
        // stored style configuration.
        String placeholderColor = NStyleUtils.getProperty("placeholder",
                NStyleUtils.getThemeProperty(getString(R.string.style_input_login),
                SharedPreferencesManager.getStyleableConfiguration(this)));
        // Hint colours change only when validateColor accepts the value; otherwise the layout's
        // own hint colours stay.
        if (NStyleUtils.validateColor(placeholderColor)) {
            emailField.setHintTextColor(Color.parseColor(placeholderColor));
            passwordField.setHintTextColor(Color.parseColor(placeholderColor));
        }
        // Each field gets its own watcher tied to its icon, email with infoIcon and password with
        // helpIcon, given the active and default icon style names.
        emailField.addTextChangedListener(new InputIconTextWatcher(this, infoIcon,
                getString(R.string.style_input_icon_active_login), getString(R.string.style_input_icon_login)));
        passwordField.addTextChangedListener(new InputIconTextWatcher(this, helpIcon,
                getString(R.string.style_input_icon_active_login), getString(R.string.style_input_icon_login)));
        // This activity itself handles taps on the eye icon.
        passwordVisibilityIcon.setOnClickListener(this);
        // The button text set here is replaced below by the social-or-plain choice.
        loginButton.buttonStyle(getString(R.string.style_button_login))
                .progressButtonStyle(getString(R.string.style_loading_progress))
                .text(R.string.login_submit, getString(R.string.style_button_login));
        // Once the enter animation is over the email field takes the focus. The delay equals the
        // platform's medium animation duration. The Handler is not kept, so
        // the post cannot be cancelled from this class.
        new Handler(Looper.getMainLooper())
                .postDelayed(() -> emailField.requestFocus(), getResources().getInteger(android.R.integer.config_mediumAnimTime));
        // With a socialUser, the title names its provider through SocialProviderNames and the
        // button reads link_social_btn; without one, the plain login title and submit text are
        // used.
        SocialUserData socialUser = this.socialUser;
        if (socialUser == null) {
            titleText.setText(R.string.do_login);
            loginButton.setText(R.string.login_submit);
        } else {
            titleText.setText(getString(R.string.link_social, SocialProviderNames.providerDisplayName(socialUser.getProvider())));
            loginButton.setText(R.string.link_social_btn);
        }
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        viewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setIntent(Intent intent) {
        // Re-reads extras so the fields follow the new intent.
        super.setIntent(intent);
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
     * Unchecked cast: a wrong view type fails at the caller's cast, and an unknown id gives null.
     */
    public<T extends View> T internalFindViewById(int id) {
        return ((T) findViewById(id));
    }

    public static class LoginActivityBuilder
        extends ActivityIntentBuilder<LoginActivity_.LoginActivityBuilder>
    {

        public LoginActivityBuilder(Context context) {
            super(context, LoginActivity_.class);
        }

        /**
         * Uses "mSocialUser", the key injectExtras_ reads.
         */
        public LoginActivity_.LoginActivityBuilder withSocialUser(SocialUserData socialUser) {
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
