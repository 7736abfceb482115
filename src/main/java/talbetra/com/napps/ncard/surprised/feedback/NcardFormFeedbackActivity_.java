/*
 * Sets up the feedback form screen. On creation it fills the app, analytics and REST client fields
 * from shared instances, copies the "feedback" and "origin" extras from the launching intent, runs
 * the parent setup and then sets the layout. Each setContentView overload notifies this instance's
 * OnViewChangedNotifier, which calls onViewChanged; that method looks up views into inherited
 * fields and then calls init(). The nested builder makes intents that carry the same extra keys
 * injectExtras_ reads, and starts the screen.
 */
package talbetra.com.napps.ncard.surprised.feedback;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import br.com.talbetra.ui.custom.customview.NStyleEditText;

import java.util.HashMap;


import talbetra.com.napps.core.BaseAnalytics_;
import talbetra.com.napps.core.CustomApplication_;
import talbetra.com.napps.model.api.RestClient_;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;


public final class NcardFormFeedbackActivity_ extends NcardFormFeedbackActivity implements HasViews, OnViewChangedListener {

    /**
     * Per-instance notifier. onCreate registers this activity on it, so notifyViewChanged reaches
     * onViewChanged.
     */
    public final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public NcardFormFeedbackActivity_() {
        new HashMap<>();
    }

    /**
     * A field is set only when its key is present, so a missing key leaves the field at its
     * earlier value, and a null bundle changes nothing. A "feedback" value that is not a
     * NcardSuccessFeedback makes the cast throw ClassCastException.
     */
    public final void injectExtras_() {
        android.os.Bundle extras_ = this.getIntent().getExtras();
        if (extras_!= null) {
            if (extras_.containsKey("feedback")) {
                this.feedback = ((NcardSuccessFeedback) extras_.getSerializable("feedback"));
            }
            if (extras_.containsKey("origin")) {
                this.origin = extras_.getString("origin");
            }
        }
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    @Override
    public void onCreate(android.os.Bundle savedInstanceState) {
        // Makes this instance's notifier the current one so the registration below attaches to it.
        // The previous notifier comes back right after super.onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        app = CustomApplication_.getInstance();
        mAnalytics = BaseAnalytics_.getInstance_(this);
        mApi = RestClient_.getInstance_(this);
        // Extras are read before super.onCreate so the parent's setup already sees feedback and
        // origin.
        injectExtras_();
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Runs last, after the previous notifier is restored. The setContentView override then
        // triggers onViewChanged, which binds the views and runs init().
        setContentView(com.shoestock.R.layout.activity_ncard_form_feedback);
    }

    @Override
    public void setIntent(Intent newIntent) {
        // Reading the extras again keeps feedback and origin in step with the intent that replaces
        // the old one.
        super.setIntent(newIntent);
        injectExtras_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        mAppBarLayout = hasViews.internalFindViewById(com.shoestock.R.id.app_bar_layout);
        mBottomNavigationStub = hasViews.internalFindViewById(com.shoestock.R.id.bottom_navigation_stub);
        mSearchView = hasViews.internalFindViewById(com.shoestock.R.id.search_view);
        mSearchText = hasViews.internalFindViewById(com.shoestock.R.id.search_text);
        mSearchClear = hasViews.internalFindViewById(com.shoestock.R.id.toolbar_search_clear);
        mSearchMic = hasViews.internalFindViewById(com.shoestock.R.id.toolbar_search_mic);
        mCircularReview = hasViews.internalFindViewById(com.shoestock.R.id.circular_review);
        mOnBoardingModule = hasViews.internalFindViewById(com.shoestock.R.id.onBoardingModule);
        searchBtn = hasViews.internalFindViewById(com.shoestock.R.id.search_imageButton);
        // init() runs after every lookup above, so it can use those fields. Each later
        // setContentView call repeats the binding and init(). A view whose id is not in the layout
        // leaves its field null.
        init();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static class NcardFormFeedbackActivityBuilder
        extends ActivityIntentBuilder<NcardFormFeedbackActivity_.NcardFormFeedbackActivityBuilder>
    {

        public NcardFormFeedbackActivityBuilder(Context context) {
            super(context, NcardFormFeedbackActivity_.class);
        }

        public NcardFormFeedbackActivity_.NcardFormFeedbackActivityBuilder withFeedback(NcardSuccessFeedback feedback) {
            // The key must match the one injectExtras_ checks, or the value never reaches the
            // field.
            return super.extra("feedback", feedback);
        }

        public NcardFormFeedbackActivity_.NcardFormFeedbackActivityBuilder withOrigin(String origin) {
            return super.extra("origin", origin);
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // With an Activity context the request code is passed on and a result can come back.
            // Any other context starts the screen plainly and requestCode is dropped.
            if (context instanceof Activity) {
                ((Activity) context).startActivityForResult(intent, requestCode, lastOptions);
            } else {
                context.startActivity(intent, lastOptions);
            }
            return new PostActivityStarter(context);
        }

    }

}
