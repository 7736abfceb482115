/*
 * Prepares RegisterActivity before and after its own onCreate. It injects the privacy-policy
 * string, the application, analytics and REST client singletons and the social-user extra, then
 * binds layout views into the superclass fields once a content view is set. During onCreate this
 * activity's OnViewChangedNotifier is the current one, so registering itself as a listener lands
 * in its own notifier. Every setContentView override then fires that notifier, which calls
 * onViewChanged to bind views, wire the register button and call init. The nested builder makes
 * the intent that opens this activity, carrying the social user.
 */
package talbetra.com.napps.register;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import br.com.talbetra.login.SocialUserData;
import br.com.talbetra.ui.custom.customview.NStyleEditText;
import br.com.talbetra.ui.custom.customview.NStyleImageView;
import br.com.talbetra.ui.custom.customview.NStyleTextView;
import br.com.talbetra.uicomponents.switchview.SwitchView;

import com.google.android.material.appbar.AppBarLayout;
import com.shoestock.R;

import app.binding2.ViewChangedListener;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import account.register.RegisterActivity;

import java.util.HashMap;

import talbetra.com.napps.core.BaseAnalytics_;
import talbetra.com.napps.core.CustomApplication_;
import talbetra.com.napps.model.api.RestClient_;
import talbetra.com.napps.onboarding.OnBoardingModule;

import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class RegisterActivity_
        extends RegisterActivity
        implements HasViews, ViewChangedListener
{


    /**
     * Holds the listeners registered while it is the current notifier, this activity among them;
     * notifyViewChanged on it leads to onViewChanged below.
     */
    public final OnViewChangedNotifier notifier = new OnViewChangedNotifier();

    public RegisterActivity_() {
        new HashMap<>();
    }

    public final void injectExtras_() {
        // Copies the social user from the intent extras. With no extras or no "mSocialUser" key,
        // socialUserData keeps whatever it held before, so a new intent without the key does not
        // clear it.
        Bundle extras_ = this.getIntent().getExtras();
        if (extras_!= null) {
            if (extras_.containsKey("mSocialUser")) {
                this.socialUserData = ((SocialUserData) extras_.getSerializable("mSocialUser"));
            }
        }
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Plain lookup in the activity's content view; an id not in the current layout yields
        // null, which the casts in onViewChanged pass straight into the fields.
        return this.findViewById(id);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The static OnViewChangedNotifier slot is swapped to this activity's notifier only for
        // the span of creation. The previous value is restored right after super.onCreate, even if
        // it was null.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.notifier);
        Resources resources_ = this.getResources();
        // Must follow replaceNotifier, because registration goes to whichever notifier is current,
        // here this activity's own.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        this.privacyPolicyText = resources_.getString(R.string.register_privacy_policy);
        // The dependencies and the extra are all set before super.onCreate, so
        // RegisterActivity.onCreate can already use them.
        this.app = CustomApplication_.getInstance();
        this.mAnalytics = BaseAnalytics_.getInstance_(this);
        this.mApi = RestClient_.getInstance_(this);
        this.injectExtras_();
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // The layout is set only after the notifier slot is restored. Each setContentView override
        // then hands this activity to notifier.notifyViewChanged.
        setContentView(R.layout.activity_register);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Runs each time a setContentView override fires, so the fields are rebound and init runs
        // again on every such call.
        this.mAppBarLayout = ((AppBarLayout) hasViews.internalFindViewById(R.id.app_bar_layout));
        this.mBottomNavigationStub = ((ViewStub) hasViews.internalFindViewById(R.id.bottom_navigation_stub));
        this.mSearchView = ((RelativeLayout) hasViews.internalFindViewById(R.id.search_view));
        this.mSearchText = ((NStyleEditText) hasViews.internalFindViewById(R.id.search_text));
        this.mSearchClear = ((NStyleImageView) hasViews.internalFindViewById(R.id.toolbar_search_clear));
        this.mSearchMic = ((NStyleImageView) hasViews.internalFindViewById(R.id.toolbar_search_mic));
        this.mCircularReview = hasViews.internalFindViewById(R.id.circular_review);
        this.mOnBoardingModule = ((OnBoardingModule) hasViews.internalFindViewById(R.id.onBoardingModule));
        this.searchBtn = ((ImageButton) hasViews.internalFindViewById(R.id.search_imageButton));
        this.container = ((LinearLayout) hasViews.internalFindViewById(R.id.register_fields_layout));
        this.headerText = ((NStyleTextView) hasViews.internalFindViewById(R.id.register_communication_title));
        this.privacyPolicySwitch = ((SwitchView) hasViews.internalFindViewById(R.id.register_switch_privacy));
        this.emailOffersSwitch = ((SwitchView) hasViews.internalFindViewById(R.id.register_newsletters_email));
        this.smsOrdersSwitch = ((SwitchView) hasViews.internalFindViewById(R.id.register_notification_sms));
        this.whatsappOrdersSwitch = ((SwitchView) hasViews.internalFindViewById(R.id.register_notification_whatsapp));
        this.whatsappNewsSwitch = ((SwitchView) hasViews.internalFindViewById(R.id.register_newsletters_whatsapp));
        this.pushNotificationsSwitch = ((SwitchView) hasViews.internalFindViewById(R.id.register_push_notification));
        this.pushOrdersSwitch = ((SwitchView) hasViews.internalFindViewById(R.id.register_push_notification_order));
        // A layout without register_button skips the click wiring instead of failing; a tap calls
        // submitRegister with a null argument.
        View view = hasViews.internalFindViewById(R.id.register_button);
        if (view != null) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    RegisterActivity_.this.submitRegister(null);
                }
            });
        }
        // Last step, so init sees every field bound above.
        this.init();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Fired after super so the new layout is in place when onViewChanged looks views up.
        notifier.notifyViewChanged(this);
    }

    @Override
    public void setIntent(Intent newIntent) {
        // A new intent replaces the extras, so the social user is read again from it; a missing
        // key keeps the old value.
        super.setIntent(newIntent);
        injectExtras_();
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        notifier.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        notifier.notifyViewChanged(this);
    }

    /**
     * Fluent intent builder aimed at RegisterActivity_; ActivityIntentBuilder supplies the
     * context, intent and launch options used below.
     */
    public static class RegisterActivityBuilder
            extends ActivityIntentBuilder<RegisterActivityBuilder>
    {


        public RegisterActivityBuilder(Context context) {
            super(context, RegisterActivity_.class);
        }

        public RegisterActivityBuilder setSocialUser(SocialUserData socialUser) {
            // Same key that injectExtras_ reads back with getSerializable.
            return super.extra("mSocialUser", socialUser);
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            Context mContext = super.context;
            // Only an Activity can receive a result; from any other Context the intent is started
            // plainly and requestCode is dropped, so no result comes back.
            if (mContext instanceof Activity) {
                ((Activity) mContext).startActivityForResult(this.intent, requestCode, this.lastOptions);
            } else {
                mContext.startActivity(this.intent, this.lastOptions);
            }
            return new PostActivityStarter(super.context);
        }
    }
}
