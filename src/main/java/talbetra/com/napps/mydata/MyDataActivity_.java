/*
 * Wires MyDataActivity to the activity_my_data layout and injects its services. onCreate makes
 * this instance's OnViewChangedNotifier current and registers the activity on it. It then sets
 * app, mAnalytics and mApi, runs the parent onCreate, restores the previous notifier and sets the
 * layout. Setting content notifies the listener. onViewChanged then binds the toolbar views, the
 * form container, six SwitchViews and the scroll view, attaches the confirm handler and calls
 * init. The confirm handler validates the form and passes the person to the presenter.
 */
package talbetra.com.napps.mydata;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import app.binding2.ViewChangedListener;
import account.register.PersonFormView;
import org.androidannotations.api.builder.ActivityIntentBuilder;

import br.com.talbetra.ui.custom.customview.NStyleEditText;
import br.com.talbetra.ui.custom.customview.NStyleImageView;
import br.com.talbetra.ui.custom.customview.NStyleTextView;
import br.com.talbetra.uicomponents.switchview.SwitchView;

import com.google.android.material.appbar.AppBarLayout;

import java.util.ArrayList;
import java.util.HashMap;

import mydata.MyDataActivity;

import talbetra.com.napps.core.BaseAnalytics_;
import talbetra.com.napps.core.CustomApplication_;
import talbetra.com.napps.model.api.RestClient_;
import talbetra.com.napps.model.checkout.Person;
import talbetra.com.napps.onboarding.OnBoardingModule;

import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MyDataActivity_ extends MyDataActivity implements HasViews, ViewChangedListener {
    public static final int DEFAULT_FLAG;
    /**
     * Created per instance in the initializer block. It is current only during the parent onCreate
     * and is notified by each setContentView overload.
     */
    public final OnViewChangedNotifier viewChangedNotifier;

    public MyDataActivity_() {
        new HashMap();
    }

    /**
     * Lets onViewChanged look up views through HasViews. A view of the wrong class fails at the
     * cast there with ClassCastException.
     */
    public <T extends View> T internalFindViewById(int viewId) {
        return this.findViewById(viewId);
    }

    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier currentNotifier = this.viewChangedNotifier;
        // The previous notifier is kept so it can be restored once the parent onCreate returns.
        // The registration that follows lands on this instance's notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(currentNotifier);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        this.app = CustomApplication_.getInstance();
        this.mAnalytics = BaseAnalytics_.getInstance_(this);
        this.mApi = RestClient_.getInstance_(this);
        // Runs after app, mAnalytics and mApi are set, so the parent onCreate can use them.
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // This call triggers onViewChanged. No view field, listener or init call exists before it.
        this.setContentView(com.shoestock.R.layout.activity_my_data);
    }

    /**
     * Ids absent from the current layout leave their fields null, since findViewById returns null.
     * Every setContentView repeats the whole binding, including the listener setup and init.
     */
    public void onViewChanged(HasViews views) {
        this.mAppBarLayout = (AppBarLayout) views.internalFindViewById(com.shoestock.R.id.app_bar_layout);
        this.mBottomNavigationStub = (ViewStub) views.internalFindViewById(com.shoestock.R.id.bottom_navigation_stub);
        this.mSearchView = (RelativeLayout) views.internalFindViewById(com.shoestock.R.id.search_view);
        this.mSearchText = (NStyleEditText) views.internalFindViewById(com.shoestock.R.id.search_text);
        this.mSearchClear = (NStyleImageView) views.internalFindViewById(com.shoestock.R.id.toolbar_search_clear);
        this.mSearchMic = (NStyleImageView) views.internalFindViewById(com.shoestock.R.id.toolbar_search_mic);
        this.mCircularReview = views.internalFindViewById(com.shoestock.R.id.circular_review);
        this.mOnBoardingModule = (OnBoardingModule) views.internalFindViewById(com.shoestock.R.id.onBoardingModule);
        this.searchBtn = (ImageButton) views.internalFindViewById(com.shoestock.R.id.search_imageButton);
        this.container = (LinearLayout) views.internalFindViewById(com.shoestock.R.id.my_data_fields_layout);
        this.subtitleView = (NStyleTextView) views.internalFindViewById(com.shoestock.R.id.my_data_communication_title);
        this.emailNewsSwitch = (SwitchView) views.internalFindViewById(com.shoestock.R.id.my_data_newletters_email);
        this.smsOrderSwitch = (SwitchView) views.internalFindViewById(com.shoestock.R.id.my_data_notification_sms);
        this.whatsappOrderSwitch = (SwitchView) views.internalFindViewById(com.shoestock.R.id.my_data_notification_whatsapp);
        this.whatsappNewsSwitch = (SwitchView) views.internalFindViewById(com.shoestock.R.id.my_data_newletters_whatsapp);
        this.pushSwitch = (SwitchView) views.internalFindViewById(com.shoestock.R.id.my_data_push_notification);
        this.pushOrderSwitch = (SwitchView) views.internalFindViewById(com.shoestock.R.id.my_data_push_notification_order);
        this.scrollView = (ScrollView) views.internalFindViewById(com.shoestock.R.id.view_my_data);
        // Kept only as a local. The null check skips the handler entirely when the layout has no
        // my_data_confirm view.
        View confirmView = views.internalFindViewById(com.shoestock.R.id.my_data_confirm);
        if(confirmView != null) {
            // setOnClickListener replaces any earlier listener, so repeated onViewChanged calls
            // still leave a single handler on the button.
            confirmView.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    // Runs on each tap; nothing here blocks repeated taps, so every valid tap
                    // calls saveUserData again.
                    MyDataActivity activity = MyDataActivity_.this;
                    // Saves only when the form is valid; phones are sent as an empty list
                    if (((PersonFormView) activity.form).validate()) {
                        // Read only after validate returned true. The cast above throws
                        // ClassCastException if form is not a PersonFormView.
                        Person personToSave = activity.form.getPersonToSave();
                        personToSave.setPhones(new ArrayList<>());
                        // Success and failure handling live in the presenter. This handler neither
                        // waits for nor reacts to the outcome.
                        activity.presenter.saveUserData(personToSave);
                    }
                }
            });
        }
        // Called last so init sees every bound field.
        this.init();
    }

    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        this.viewChangedNotifier.notifyViewChanged(this);
    }

    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        this.viewChangedNotifier.notifyViewChanged(this);
    }

    public void setContentView(View view) {
        super.setContentView(view);
        this.viewChangedNotifier.notifyViewChanged(this);
    }

    static {
        DEFAULT_FLAG = 0;
    }

    {
        this.viewChangedNotifier = new OnViewChangedNotifier();
    }

    public static class MyDataActivityBuilder extends ActivityIntentBuilder<MyDataActivityBuilder> {
        public MyDataActivityBuilder(Context context) {
            super(context, MyDataActivity_.class);
        }

        /**
         * An Activity context gets startActivityForResult with the request code and options. Any
         * other context starts the activity plainly, so the request code is ignored and no result
         * is delivered back.
         */
        public PostActivityStarter startForResult(int requestCode) {
            Context context = this.context;
            if(context instanceof Activity) {
                Activity activity = (Activity) context;
                Intent intent = this.intent;
                Bundle lastOptions = this.lastOptions;
                activity.startActivityForResult(intent, requestCode, lastOptions);
            }
            else {
                context.startActivity(this.intent, this.lastOptions);
            }
            return new PostActivityStarter(this.context);
        }
    }

}
