/*
 * Sets up an activity by reading its launch extras into fields, binding layout views and hooking
 * up the home and back buttons. onCreate first makes this instance's OnViewChangedNotifier current
 * and registers itself with it. It then injects the app, analytics and REST client singletons and
 * the extras before the superclass onCreate, and restores the previous notifier afterwards. The
 * later setContentView fires notifyViewChanged, which calls onViewChanged to look up views and
 * finally init(). The nested builder writes extras under the same keys that injectExtras_ reads,
 * so the two must change together.
 */
package talbetra.com.napps.fbrma.rmacompleted;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import br.com.talbetra.ui.custom.customview.NStyleEditText;
import br.com.talbetra.ui.custom.customview.NStyleImageView;
import br.com.talbetra.ui.custom.customview.NStyleTextView;

import com.google.android.material.appbar.AppBarLayout;
import com.shoestock.R;

import java.util.HashMap;

import talbetra.com.napps.core.BaseAnalytics_;
import talbetra.com.napps.core.BottomNavigationActivity_;
import talbetra.com.napps.core.CustomApplication_;
import talbetra.com.napps.model.api.RestClient_;
import talbetra.com.napps.model.rma.Rma;
import talbetra.com.napps.onboarding.OnBoardingModule;

import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

import br.com.talbetra.core.extensions.ContextExtensionsKt;

import org.androidannotations.api.builder.ActivityIntentBuilder;

import org.androidannotations.api.view.OnViewChangedListener;


public final class RmaCompletedActivity_ extends RmaCompletedActivity implements HasViews, OnViewChangedListener {
    /**
     * Holds the listeners registered while it is the current notifier during onCreate; every
     * setContentView overload fires it, which makes onViewChanged bind the views again.
     */
    public final OnViewChangedNotifier viewChangedNotifier = new OnViewChangedNotifier();

    public RmaCompletedActivity_() {
        new HashMap();
    }

    /**
     * Copies only the keys that are present, so a missing key leaves the field at whatever value
     * the superclass set, and a null bundle changes nothing. A value of another type under
     * "mResponse" makes the cast throw ClassCastException.
     */
    public final void injectExtras_() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            if (extras.containsKey("mType")) {
                this.type = extras.getInt("mType");
            }
            if (extras.containsKey("mConfirmationType")) {
                this.confirmationType = extras.getInt("mConfirmationType");
            }
            if (extras.containsKey("mActivityTitle")) {
                this.activityTitle = extras.getInt("mActivityTitle");
            }
            if (extras.containsKey("mResponse")) {
                this.response = (Rma) extras.getSerializable("mResponse");
            }
        }
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Must come before registerOnViewChangedListener so that the registration goes into this
        // instance's notifier; the previous notifier returned here is put back after
        // super.onCreate.
        OnViewChangedNotifier replaceNotifier = OnViewChangedNotifier.replaceNotifier(this.viewChangedNotifier);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        this.app = CustomApplication_.getInstance();
        this.mAnalytics = BaseAnalytics_.getInstance_(this);
        this.mApi = RestClient_.getInstance_(this);
        // Extras are injected before super.onCreate so the superclass can read type,
        // confirmationType, activityTitle and response during its own setup.
        injectExtras_();
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(replaceNotifier);
        // This call fires notifyViewChanged, which runs onViewChanged, so views are bound only
        // from here on and are still null during super.onCreate.
        setContentView(R.layout.activity_rma_completed);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each lookup returns null if the layout lacks the id; a cast throws ClassCastException
        // only when the id belongs to a view of a different class.
        this.mAppBarLayout = (AppBarLayout) hasViews.internalFindViewById(R.id.app_bar_layout);
        this.mBottomNavigationStub = (ViewStub) hasViews.internalFindViewById(R.id.bottom_navigation_stub);
        this.mSearchView = (RelativeLayout) hasViews.internalFindViewById(R.id.search_view);
        this.mSearchViewEditText = (EditText) hasViews.internalFindViewById(R.id.search_text);
        this.mSearchClear = (NStyleImageView) hasViews.internalFindViewById(R.id.toolbar_search_clear);
        this.mSearchMic = (NStyleImageView) hasViews.internalFindViewById(R.id.toolbar_search_mic);
        this.mCircularReview = hasViews.internalFindViewById(R.id.circular_review);
        this.mOnBoardingModule = (OnBoardingModule) hasViews.internalFindViewById(R.id.onBoardingModule);
        this.searchBtn = (ImageButton) hasViews.internalFindViewById(R.id.search_imageButton);
        this.protocolMessage = (NStyleTextView) hasViews.internalFindViewById(R.id.completed_protocol_message);
        this.emailMessage = (NStyleTextView) hasViews.internalFindViewById(R.id.completed_email_message);
        View homeButton = hasViews.internalFindViewById(R.id.completed_home);
        View backButton = hasViews.internalFindViewById(R.id.completed_back_button);
        // If the current layout has no such id, the listener is skipped without error.
        if (homeButton != null) {
            homeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Clear the back stack and return to the home screen
                    RmaCompletedActivity_ activity = RmaCompletedActivity_.this;
                    // A null name with flag 1 (FragmentManager.POP_BACK_STACK_INCLUSIVE) pops
                    // every entry on the fragment back stack.
                    activity.getSupportFragmentManager().popBackStack(null, 1);
                    // start() returns a PostActivityStarter, which applies the enter and exit
                    // animations to this launch.
                    BottomNavigationActivity_.intent(activity).start()
                            .withAnimation(R.anim.slide_in_from_left, R.anim.slide_out_to_the_right);
                    // Finishes this activity and the activities below it in the task that share
                    // its affinity; the screen just started sits above it and is left running.
                    activity.finishAffinity();
                }
            });
        }
        if (backButton != null) {
            backButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Activity activity = RmaCompletedActivity_.this;
                    // Closes the soft keyboard for whichever view holds focus before the screen
                    // goes away.
                    ContextExtensionsKt.hideKeyboard(activity, activity.getCurrentFocus());
                    // Like the home button, this ends this activity and the same-affinity
                    // activities below it, but it starts nothing new.
                    activity.finishAffinity();
                }
            });
        }
        // The search field must be an NStyleEditText in the layout or this cast throws; a null
        // lookup passes through as null.
        this.mSearchText = (NStyleEditText) this.mSearchViewEditText;
        // init() runs last so the superclass sees every bound view and listener.
        init();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Each overload notifies the listeners, so calling setContentView again binds all views
        // again and calls init() once more.
        this.viewChangedNotifier.notifyViewChanged(this);
    }

    @Override
    public void setIntent(Intent intent) {
        super.setIntent(intent);
        // Reads the extras again when a new intent replaces the current one; keys absent from the
        // new intent keep their old field values.
        injectExtras_();
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams layoutParams) {
        super.setContentView(view, layoutParams);
        this.viewChangedNotifier.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        this.viewChangedNotifier.notifyViewChanged(this);
    }

    /**
     * Each setter stores an extra under the key that injectExtras_ reads. For example, type(2)
     * puts "mType"=2, and injectExtras_ then copies 2 into type.
     */
    public static class RmaCompletedActivityBuilder extends ActivityIntentBuilder<RmaCompletedActivityBuilder> {
        public RmaCompletedActivityBuilder(Context context) {
            super(context, RmaCompletedActivity_.class);
        }

        public RmaCompletedActivityBuilder activityTitle(int activityTitle) {
            return super.extra("mActivityTitle", activityTitle);
        }

        public RmaCompletedActivityBuilder confirmationType(int confirmationType) {
            return super.extra("mConfirmationType", confirmationType);
        }

        public RmaCompletedActivityBuilder response(Rma rma) {
            return super.extra("mResponse", rma);
        }

        public RmaCompletedActivityBuilder type(int type) {
            return super.extra("mType", type);
        }

        /**
         * Only an Activity context can deliver a result. For any other context, such as an
         * application context, requestCode is dropped and a plain startActivity is used;
         * lastOptions carries any activity options set on the builder.
         */
        @Override
        public PostActivityStarter startForResult(int requestCode) {
            Context context = this.context;
            if (context instanceof Activity) {
                ((Activity) context).startActivityForResult(this.intent, requestCode, this.lastOptions);
            } else {
                context.startActivity(this.intent, this.lastOptions);
            }
            return new PostActivityStarter(this.context);
        }
    }
}
