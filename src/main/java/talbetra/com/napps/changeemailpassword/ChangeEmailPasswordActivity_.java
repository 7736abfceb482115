/*
 * Sets up ChangeCredentialsActivity as one screen that shows either a change-password or a
 * change-email form. onCreate installs this activity's notifier, sets the app, analytics and API
 * client, and reads the mType extra into mode before super.onCreate. It then sets
 * activity_change_password, which fires onViewChanged through the setContentView overrides.
 * onViewChanged binds the toolbar and form views, wires cancel to finish, builds both presenters
 * and styles the submit button. It then picks a form by mode, hooking text watchers and click
 * handlers only for the visible one, and the builder starts the screen from a fragment so that
 * fragment receives the result.
 */
package talbetra.com.napps.changeemailpassword;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.binding2.ViewChangedListener;

import br.com.talbetra.ui.custom.customview.NStyleEditText;
import br.com.talbetra.ui.custom.customview.NStyleImageView;
import br.com.talbetra.ui.custom.customview.NStyleSwitch;
import br.com.talbetra.uicomponents.progressbutton.ProgressButton;

import org.androidannotations.api.builder.ActivityIntentBuilder;

import com.google.android.material.appbar.AppBarLayout;
import com.shoestock.R;

import app.changecredentials.ChangeCredentialsActivity;
import app.changecredentials.ChangeCredentialsPresenter;

import app.customer.CustomerPresenter;

import java.util.HashMap;

import talbetra.com.napps.core.BaseAnalytics_;
import talbetra.com.napps.core.CustomApplication_;
import talbetra.com.napps.core.FunctionExtensionKt;
import talbetra.com.napps.model.api.RestClient_;
import talbetra.com.napps.onboarding.OnBoardingModule;

import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ChangeEmailPasswordActivity_ extends ChangeCredentialsActivity implements HasViews, ViewChangedListener {

    public final OnViewChangedNotifier viewNotifier = new OnViewChangedNotifier();

    public ChangeEmailPasswordActivity_() {
        new HashMap<>();
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swapped in so registration lands on viewNotifier; it is restored after super.onCreate so
        // later views register elsewhere.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewNotifier);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Placed last so the fields and mode are ready; this call triggers onViewChanged and with
        // it the whole form setup.
        setContentView(R.layout.activity_change_password);
    }

    private void init_(Bundle savedInstanceState) {
        app = CustomApplication_.getInstance();
        mAnalytics = BaseAnalytics_.getInstance_(this);
        mApi = RestClient_.getInstance_(this);
        injectExtras_();
    }

    public final void injectExtras_() {
        // Without extras or the mType key, mode keeps its existing value; getInt yields an int, so
        // no cast can fail here.
        Bundle extras_ = getIntent().getExtras();
        if (extras_!= null) {
            if (extras_.containsKey("mType")) {
                mode = (extras_.getInt("mType"));
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // Re-reads mType from the replacement intent, but the form chosen in onViewChanged is not
        // redrawn by this call.
        injectExtras_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        mAppBarLayout = ((AppBarLayout) hasViews.internalFindViewById(R.id.app_bar_layout));
        mBottomNavigationStub = ((ViewStub) hasViews.internalFindViewById(R.id.bottom_navigation_stub));
        mSearchView = ((RelativeLayout) hasViews.internalFindViewById(R.id.search_view));
        mSearchText = ((NStyleEditText) hasViews.internalFindViewById(R.id.search_text));
        mSearchClear = ((NStyleImageView) hasViews.internalFindViewById(R.id.toolbar_search_clear));
        mSearchMic = ((NStyleImageView) hasViews.internalFindViewById(R.id.toolbar_search_mic));
        mCircularReview = hasViews.internalFindViewById(R.id.circular_review);
        mOnBoardingModule = ((OnBoardingModule) hasViews.internalFindViewById(R.id.onBoardingModule));
        searchBtn = ((ImageButton) hasViews.internalFindViewById(R.id.search_imageButton));
        containerLayout = ((LinearLayout) hasViews.internalFindViewById(R.id.change_password_include));
        secondaryLayout = ((LinearLayout) hasViews.internalFindViewById(R.id.change_email_include));
        contentLayout = ((RelativeLayout) hasViews.internalFindViewById(R.id.email_newsletter));
        emailField = ((EditText) hasViews.internalFindViewById(R.id.et_current_email));
        currentPasswordField = ((EditText) hasViews.internalFindViewById(R.id.et_current_password));
        newPasswordField = ((EditText) hasViews.internalFindViewById(R.id.et_new_password));
        passwordField = ((EditText) hasViews.internalFindViewById(R.id.et_new_email));
        titleText = ((TextView) hasViews.internalFindViewById(R.id.tv_title));
        emailIcon = ((NStyleImageView) hasViews.internalFindViewById(R.id.ic_password));
        passwordIcon = ((NStyleImageView) hasViews.internalFindViewById(R.id.ic_email));
        confirmIcon = ((NStyleImageView) hasViews.internalFindViewById(R.id.ic_new_email));
        closeIcon = ((NStyleImageView) hasViews.internalFindViewById(R.id.ic_new_password));
        currentPasswordToggle = ((NStyleImageView) hasViews.internalFindViewById(R.id.ic_eye_password));
        newPasswordToggle = ((NStyleImageView) hasViews.internalFindViewById(R.id.ic_eye_new_password));
        submitButton = ((ProgressButton) hasViews.internalFindViewById(R.id.btn_change));
        infoIcon = ((NStyleImageView) hasViews.internalFindViewById(R.id.txv_logo));
        newsletterSwitch = ((NStyleSwitch) hasViews.internalFindViewById(R.id.switch_newsletter));
        View view_btn_cancel = hasViews.internalFindViewById(R.id.btn_cancel);
        // The cancel button is optional in the layout; when present, a tap just finishes the
        // activity.
        if (view_btn_cancel!= null) {
            view_btn_cancel.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    ChangeEmailPasswordActivity_.this.finish();
                }

            }
            );
        }
        // init() runs once every field is bound and before the screen-specific setup below, which
        // uses the bound toolbar and form views.
        init();
        setTitle(null);
        setToolbarIconClose(getString(R.string.style_toolbar_login));
        FunctionExtensionKt.blockScreenshot(this);
        // A null outline provider gives the app bar no outline, which removes its elevation
        // shadow.
        mAppBarLayout.setOutlineProvider(null);
        mode = getIntent().getIntExtra("type", 1);
        // Both presenters must exist before the branch below, since the e-mail path calls
        // customerPresenter right away; each gets the API client, this activity and a repository
        // value.
        changeCredentialsPresenter = new ChangeCredentialsPresenter(mApi, this, credentialsRepository.getValue());
        customerPresenter = new CustomerPresenter(mApi, this, customerRepository.getValue());
        // Keeps the bottom-navigation stub hidden on this screen.
        mBottomNavigationStub.setVisibility(View.GONE);
        // Styles are passed as string resource values rather than style IDs.
        submitButton.buttonStyle(getString(R.string.style_button_login))
                .progressButtonStyle(getString(R.string.style_loading_progress))
                .text(R.string.login_submit, getString(R.string.style_button_login));
        // mode 0 shows the password form, anything else the e-mail form
        if (mode == 0) {
            // Password form: the e-mail layout and newsletter row are hidden, each password field
            // gets a watcher tied to an icon, and both eye toggles route clicks to this activity's
            // listener.
            containerLayout.setVisibility(View.VISIBLE);
            secondaryLayout.setVisibility(View.GONE);
            infoIcon.setImageResource(2131230825);
            titleText.setText(R.string.change_password);
            submitButton.setText(R.string.change_password_btn);
            contentLayout.setVisibility(View.GONE);
            currentPasswordField.addTextChangedListener(createTextWatcher(emailIcon));
            newPasswordField.addTextChangedListener(createTextWatcher(closeIcon));
            currentPasswordToggle.setOnClickListener(this);
            newPasswordToggle.setOnClickListener(this);
        } else {
            // E-mail form: the password layout is hidden and the newsletter row shown, the two
            // e-mail fields get watchers, and the current user data is requested through
            // customerPresenter.
            secondaryLayout.setVisibility(View.VISIBLE);
            containerLayout.setVisibility(View.GONE);
            infoIcon.setImageResource(2131230824);
            titleText.setText(R.string.change_email);
            submitButton.setText(R.string.change_email_btn);
            contentLayout.setVisibility(View.VISIBLE);
            emailField.addTextChangedListener(createTextWatcher(passwordIcon));
            passwordField.addTextChangedListener(createTextWatcher(confirmIcon));
            customerPresenter.loadUserData();
        }
        // Set after the branch so the submit click reaches this activity in both modes.
        submitButton.setOnClickListener(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Each overload reruns the whole of onViewChanged, so a second setContentView would add
        // the text watchers again on top of the old ones.
        viewNotifier.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        viewNotifier.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        viewNotifier.notifyViewChanged(this);
    }

    public static ChangeEmailPasswordActivityBuilder intent(Fragment fragment) {
        return new ChangeEmailPasswordActivityBuilder(fragment);
    }

    public static class ChangeEmailPasswordActivityBuilder
        extends ActivityIntentBuilder<ChangeEmailPasswordActivityBuilder> {

        public Fragment fragment_;

        public ChangeEmailPasswordActivityBuilder(Fragment fragment) {
            // The fragment's activity becomes the builder's context, so the fragment should be
            // attached when the builder is created.
            super(fragment.getActivity(), ChangeEmailPasswordActivity_.class);
            fragment_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // The fragment path delivers the result to that fragment's onActivityResult but passes
            // no launch options; the other paths behave like the buy-box builder's startForResult.
            if (fragment_!= null) {
                fragment_.startActivityForResult(intent, requestCode);
            } else {
                if (context instanceof Activity) {
                    ((Activity) context).startActivityForResult(intent, requestCode,lastOptions);
                } else {
                    context.startActivity(intent,lastOptions);
                }
            }
            return new PostActivityStarter(context);
        }

    }

}
