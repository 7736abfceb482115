/*
 * Screen for changing either the password or the email, chosen by an int mode taken from the
 * launch intent. onCreate injects the application, analytics and REST client and reads the mode,
 * then runs the base onCreate and finally sets the layout. Setting the layout fires the notifier,
 * and onViewChanged then binds every view, settles the mode, builds both presenters with this
 * activity as their callback, and shows one of the two forms. IntentBuilder starts the screen for
 * a result, from a fragment when it has one and otherwise from its context.
 */
package talbetra.com.napps.myaccount.changeemailpassword;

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

import ap.StatesSchedulerTransformer;

import br.com.talbetra.ui.custom.customview.NStyleEditText;
import br.com.talbetra.ui.custom.customview.NStyleImageView;
import br.com.talbetra.ui.custom.customview.NStyleSwitch;
import br.com.talbetra.uicomponents.progressbutton.ProgressButton;

import com.google.android.material.appbar.AppBarLayout;

import java.util.HashMap;

import talbetra.com.napps.core.BaseAnalytics_;
import talbetra.com.napps.core.CustomApplication_;
import talbetra.com.napps.core.FunctionExtensionKt;
import talbetra.com.napps.model.api.RestClient_;
import talbetra.com.napps.onboarding.OnBoardingModule;

import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import up.CartItemCallbacks;
import vk.BaseActivity;
import vk.ChangeEmailPasswordPresenter;

public final class ChangeEmailPasswordActivity_ extends BaseActivity
    implements HasViews, CartItemCallbacks
{

    /**
     * Made current during onCreate so this activity registers as its listener; each setContentView
     * overload fires it.
     */
    public final OnViewChangedNotifier _notifier = new OnViewChangedNotifier();

    public ChangeEmailPasswordActivity_()
    {
        new HashMap<>();
    }

    /**
     * Copies "mType" from the intent extras only when that key is present; otherwise mType keeps
     * its current value. Runs in onCreate and again whenever setIntent replaces the intent.
     */
    public final void injectExtras_()
    {
        Bundle bundle = getIntent().getExtras();
        if(bundle != null && bundle.containsKey("mType"))
            mType = bundle.getInt("mType");
    }

    @Override
    public <T extends View> T internalFindViewById(int id)
    {
        // Searches the activity's window, so lookups find views only after setContentView has run.
        return findViewById(id);
    }

    @Override
    public void onCreate(Bundle bundle)
    {
        // This activity's notifier is current while its fields are injected
        OnViewChangedNotifier notifier = _notifier;
        // The previous notifier is restored right after super.onCreate, so the swap covers only
        // the injection and registration.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(notifier);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        app = CustomApplication_.getInstance();
        mAnalytics = BaseAnalytics_.getInstance_(this);
        mApi = RestClient_.getInstance_(this);
        // The extras are read before super.onCreate, so the base class already sees mType.
        injectExtras_();
        super.onCreate(bundle);
        // The notifier is restored before setContentView, yet _notifier still fires there because
        // the setContentView overrides call it directly.
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting the layout last triggers onViewChanged, so all view binding and form setup
        // happens after the base onCreate has finished.
        setContentView(com.shoestock.R.layout.activity_change_password);
    }

    @Override
    public void onViewChanged(HasViews hasviews)
    {
        // Each lookup is cast to its field's type, so a layout view of a different class with the
        // same id fails with ClassCastException.
        mAppBarLayout = (AppBarLayout)hasviews.internalFindViewById(com.shoestock.R.id.app_bar_layout);
        mBottomNavigationStub = (ViewStub)hasviews.internalFindViewById(com.shoestock.R.id.bottom_navigation_stub);
        mSearchView = (RelativeLayout)hasviews.internalFindViewById(com.shoestock.R.id.search_view);
        mSearchViewEditText = (EditText)hasviews.internalFindViewById(com.shoestock.R.id.search_text);
        mSearchClear = (NStyleImageView)hasviews.internalFindViewById(com.shoestock.R.id.toolbar_search_clear);
        mSearchMic = (NStyleImageView)hasviews.internalFindViewById(com.shoestock.R.id.toolbar_search_mic);
        mCircularReview = hasviews.internalFindViewById(com.shoestock.R.id.circular_review);
        mOnBoardingModule = (OnBoardingModule)hasviews.internalFindViewById(com.shoestock.R.id.onBoardingModule);
        searchBtn = (ImageButton)hasviews.internalFindViewById(com.shoestock.R.id.search_imageButton);
        mChangePasswordDetails = (LinearLayout)hasviews.internalFindViewById(com.shoestock.R.id.change_password_include);
        mChangeEmailDetails = (LinearLayout)hasviews.internalFindViewById(com.shoestock.R.id.change_email_include);
        mEmailNewsLetter = (RelativeLayout)hasviews.internalFindViewById(com.shoestock.R.id.email_newsletter);
        mEtCurrentEmail = (EditText)hasviews.internalFindViewById(com.shoestock.R.id.et_current_email);
        mEtCurrentPassword = (EditText)hasviews.internalFindViewById(com.shoestock.R.id.et_current_password);
        mEtNewPassword = (EditText)hasviews.internalFindViewById(com.shoestock.R.id.et_new_password);
        mEtNewEmail = (EditText)hasviews.internalFindViewById(com.shoestock.R.id.et_new_email);
        mTitle = (TextView)hasviews.internalFindViewById(com.shoestock.R.id.tv_title);
        mIcPassword = (NStyleImageView)hasviews.internalFindViewById(com.shoestock.R.id.ic_password);
        mIcEmail = (NStyleImageView)hasviews.internalFindViewById(com.shoestock.R.id.ic_email);
        mIcNewEmail = (NStyleImageView)hasviews.internalFindViewById(com.shoestock.R.id.ic_new_email);
        mIcNewPassword = (NStyleImageView)hasviews.internalFindViewById(com.shoestock.R.id.ic_new_password);
        ic_eyePassword = (NStyleImageView)hasviews.internalFindViewById(com.shoestock.R.id.ic_eye_password);
        ic_eyeNewPassword = (NStyleImageView)hasviews.internalFindViewById(com.shoestock.R.id.ic_eye_new_password);
        btnChange = (ProgressButton)hasviews.internalFindViewById(com.shoestock.R.id.btn_change);
        mStyleLogo = (NStyleImageView)hasviews.internalFindViewById(com.shoestock.R.id.txv_logo);
        mSwichNews = (NStyleSwitch)hasviews.internalFindViewById(com.shoestock.R.id.switch_newsletter);
        // The cancel button is optional in the layout; when present, a click only finishes the
        // activity and returns no result.
        View view = hasviews.internalFindViewById(com.shoestock.R.id.btn_cancel);
        if(view != null)
            view.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View clickedView)
                {
                    ChangeEmailPasswordActivity_.this.finish();
                }
            });
        // This is the same view as mSearchViewEditText, cast to the styled subclass, so
        // search_text must be an NStyleEditText in the layout.
        mSearchText = (NStyleEditText)mSearchViewEditText;
        init();
        setTitle(null);
        setToolbarIconClose(getString(com.shoestock.R.string.style_toolbar_login));
        FunctionExtensionKt.blockScreenshot(this);
        // With a null outline provider the app bar casts no elevation shadow.
        mAppBarLayout.setOutlineProvider(null);
        // A value under "type" replaces what injectExtras_ read from "mType". With neither key
        // present, mode 1 selects the email form.
        Bundle extras = getIntent().getExtras();
        if(extras != null && extras.containsKey("type"))
            mType = extras.getInt("type");
        else if(extras == null || !extras.containsKey("mType"))
            mType = 1;
        // Both presenters are built here, after onCreate has injected mApi, each taking this
        // activity as its callback.
        mPresenter = new ChangeEmailPasswordPresenter(mApi, this);
        mAccountDataPresenter = new StatesSchedulerTransformer(mApi, this);
        // 8 is View.GONE, so the bottom navigation stub stays hidden on this screen; 0 below is
        // View.VISIBLE.
        mBottomNavigationStub.setVisibility(8);
        btnChange.text(com.shoestock.R.string.login_submit);
        // Mode 0 shows the password form; any other value, not just 1, shows the email form with
        // the newsletter row.
        if(mType == 0)
        {
            mChangePasswordDetails.setVisibility(0);
            mChangeEmailDetails.setVisibility(8);
            mStyleLogo.setImageResource(2131230814);
            mTitle.setText(com.shoestock.R.string.change_password);
            btnChange.setText(com.shoestock.R.string.change_password_btn);
            mEmailNewsLetter.setVisibility(8);
            // Each field's watcher is built with the icon that belongs to that field.
            mEtCurrentPassword.addTextChangedListener(createTextWatcher(mIcPassword));
            mEtNewPassword.addTextChangedListener(createTextWatcher(mIcNewPassword));
            // Only the password mode registers the eye icons as click sources; both modes register
            // btnChange below.
            ic_eyePassword.setOnClickListener(this);
            ic_eyeNewPassword.setOnClickListener(this);
        } else
        {
            mChangeEmailDetails.setVisibility(0);
            mChangePasswordDetails.setVisibility(8);
            mStyleLogo.setImageResource(2131230813);
            mTitle.setText(com.shoestock.R.string.change_email);
            btnChange.setText(com.shoestock.R.string.change_email_btn);
            mEmailNewsLetter.setVisibility(0);
            mEtCurrentEmail.addTextChangedListener(createTextWatcher(mIcEmail));
            mEtNewEmail.addTextChangedListener(createTextWatcher(mIcNewEmail));
            // Only the email mode loads account data, through the account-data presenter.
            mAccountDataPresenter.load();
        }
        btnChange.setOnClickListener(this);
    }

    @Override
    public void setContentView(int layoutResID)
    {
        super.setContentView(layoutResID);
        // After the content is set, each overload fires the notifier so that onViewChanged binds
        // views from the new layout; onCreate depends on this to set up the form.
        _notifier.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view)
    {
        super.setContentView(view);
        _notifier.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams layoutparams)
    {
        super.setContentView(view, layoutparams);
        _notifier.notifyViewChanged(this);
    }

    @Override
    public void setIntent(Intent intent)
    {
        super.setIntent(intent);
        // Re-reads "mType" from the new intent; the "type" key and the default of 1 are applied
        // only in onViewChanged.
        injectExtras_();
    }

    /**
     * Builds the launch intent and keeps the fragment, so the result goes back to that fragment's
     * onActivityResult.
     */
    public static class IntentBuilder
        extends ActivityIntentBuilder<ChangeEmailPasswordActivity_.IntentBuilder>
    {

        public Fragment fragment;

        public IntentBuilder(Fragment fragment)
        {
            // The fragment's activity is used as the context, so the fragment must be attached
            // when the builder is created.
            super(fragment.getActivity(), ChangeEmailPasswordActivity_.class);
            this.fragment = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode)
        {
            Fragment startingFragment = fragment;
            // With a fragment, the fragment starts the activity and receives the result. Otherwise
            // an Activity context starts it for result with the last options, and any other
            // context starts it plainly, with no result delivered.
            if(startingFragment != null)
            {
                startingFragment.startActivityForResult(this.intent, requestCode);
            } else
            {
                Context context = this.context;
                if(context instanceof Activity)
                {
                    Activity activity = (Activity)context;
                    activity.startActivityForResult(this.intent, requestCode, this.lastOptions);
                } else
                {
                    context.startActivity(this.intent, this.lastOptions);
                }
            }
            // The returned starter wraps the same context used to build the intent.
            return new PostActivityStarter(this.context);
        }
    }
}
