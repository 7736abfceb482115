/*
 * Sets up the form screen. On creation it fills the app, analytics and REST client fields from
 * shared instances, copies the "origin" extra, runs the parent setup with this instance's notifier
 * as the current one, and then sets the layout. Each setContentView overload fires that notifier,
 * so onViewChanged binds the inherited view fields and calls init(). The nested builder puts
 * "origin" into the intent under the key injectExtras_ reads.
 */
package talbetra.com.napps.ncard.surprised.form;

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


public final class NcardFormActivity_
    extends NcardFormActivity
    implements HasViews, OnViewChangedListener
{

    public final static int UNSET = 0;

    /**
     * onCreate registers this activity on this notifier, and the setContentView overrides fire it.
     */
    public final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public NcardFormActivity_() {
        new HashMap<>();
    }

    /**
     * origin is assigned only when the key exists. A missing key or a null bundle leaves the
     * current value in place.
     */
    public final void injectExtras_() {
        android.os.Bundle extras_ = this.getIntent().getExtras();
        if (extras_!= null) {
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
        // Registration attaches to whichever notifier is current, so this one is swapped in first.
        // The old one is restored after super.onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        app = CustomApplication_.getInstance();
        mAnalytics = BaseAnalytics_.getInstance_(this);
        mApi = RestClient_.getInstance_(this);
        // Injected before super.onCreate so the parent's setup can read origin.
        injectExtras_();
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Set after the notifier is restored. Through the override this reaches onViewChanged and
        // init().
        setContentView(com.shoestock.R.layout.activity_ncard_form);
    }

    @Override
    public void setIntent(Intent newIntent) {
        // A replacement intent updates origin at once.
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
        // init() comes after all lookups, so the fields are ready. Calling setContentView again
        // rebinds them and runs init() again. Ids absent from the layout give null fields.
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

    public static class NcardFormActivityBuilder
        extends ActivityIntentBuilder<NcardFormActivity_.NcardFormActivityBuilder>
    {

        public NcardFormActivityBuilder(Context context) {
            super(context, NcardFormActivity_.class);
        }

        public NcardFormActivity_.NcardFormActivityBuilder withOrigin(String origin) {
            return super.extra("origin", origin);
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // An Activity context gets startActivityForResult with the request code. Any other
            // context uses startActivity, so requestCode is ignored and no result returns.
            if (context instanceof Activity) {
                ((Activity) context).startActivityForResult(intent, requestCode, lastOptions);
            } else {
                context.startActivity(intent, lastOptions);
            }
            return new PostActivityStarter(context);
        }

    }

}
