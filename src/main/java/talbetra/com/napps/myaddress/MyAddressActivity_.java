/*
 * Extends MyAddressActivity so that its dependencies, its checkout flag and its views are filled
 * in around the base onCreate. onCreate makes this instance's notifier current while
 * super.onCreate runs. It sets the application, analytics and REST client, and reads
 * mIsFromCheckout from the intent. It then restores the previous notifier and inflates the address
 * layout. Each setContentView overload fires the notifier, which calls onViewChanged to look up
 * views, attach the save and remove handlers and finally call init(). IntentBuilder starts this
 * screen and carries the same checkout flag.
 */
package talbetra.com.napps.myaddress;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;

import address.DeleteAddressListener;

import com.shoestock.R;

import java.util.HashMap;

import talbetra.com.napps.core.BaseAnalytics_;
import talbetra.com.napps.core.CustomApplication_;
import talbetra.com.napps.model.api.RestClient_;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

import org.androidannotations.api.view.OnViewChangedListener;

public final class MyAddressActivity_
        extends MyAddressActivity
        implements HasViews, OnViewChangedListener {

    /**
     * Holds the listener registered during onCreate; every setContentView overload notifies it,
     * which is what triggers onViewChanged.
     */
    public final OnViewChangedNotifier viewChangedNotifier = new OnViewChangedNotifier();

    public MyAddressActivity_() {
        super();
        // Allocated and discarded right away
        new HashMap<>();
    }

    /**
     * Writes mIsFromCheckout only when the key is present, so a missing extra, or no extras at
     * all, leaves the field at its current value.
     */
    public final void injectExtras_() {
        Bundle extras_ = getIntent().getExtras();
        if (extras_!= null) {
            if (extras_.containsKey("mIsFromCheckout")) {
                mIsFromCheckout = extras_.getBoolean("mIsFromCheckout");
            }
        }
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null when the id is not in the current layout, which is why the save and remove
        // buttons are null-checked before use.
        return findViewById(id);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Keeps the previously current notifier so it can be put back; registering this while ours
        // is current attaches the listener to viewChangedNotifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        app = CustomApplication_.getInstance();
        mAnalytics = BaseAnalytics_.getInstance_(this);
        mRestClient = RestClient_.getInstance_(this);
        mRestClient = RestClient_.getInstance_(this);
        // Runs before super.onCreate so the base class already sees the flag taken from the
        // launching intent.
        injectExtras_();
        super.onCreate(savedInstanceState);
        // The listener stays attached to the field even after the restore, so the setContentView
        // call below still reaches onViewChanged.
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        setContentView(R.layout.activity_my_address);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Each call re-runs onViewChanged, so views are looked up again, click listeners replaced
        // and init() invoked again.
        viewChangedNotifier.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        viewChangedNotifier.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        viewChangedNotifier.notifyViewChanged(this);
    }

    @Override
    public void setIntent(Intent intent) {
        super.setIntent(intent);
        // Re-reads the extra so a replacement intent updates mIsFromCheckout; it is not cleared if
        // the new intent lacks the key.
        injectExtras_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Any of these lookups can yield null when the inflated layout lacks that id.
        mAppBarLayout = hasViews.internalFindViewById(R.id.app_bar_layout);
        mBottomNavigationStub = hasViews.internalFindViewById(R.id.bottom_navigation_stub);
        mSearchView = hasViews.internalFindViewById(R.id.search_view);
        mSearchText = hasViews.internalFindViewById(R.id.search_text);
        mSearchClear = hasViews.internalFindViewById(R.id.toolbar_search_clear);
        mSearchMic = hasViews.internalFindViewById(R.id.toolbar_search_mic);
        mCircularReview = hasViews.internalFindViewById(R.id.circular_review);
        mOnBoardingModule = hasViews.internalFindViewById(R.id.onBoardingModule);
        searchBtn = hasViews.internalFindViewById(R.id.search_imageButton);
        mAddressViewContainer = hasViews.internalFindViewById(R.id.address_view_container);
        mSaveButton = hasViews.internalFindViewById(R.id.address_save);
        mRemoveButton = hasViews.internalFindViewById(R.id.address_remove);
        mExcludeMainAddressWarning = hasViews.internalFindViewById(R.id.exclude_main_address_warning);
        View view_address_save = mSaveButton;
        if (view_address_save != null) {
            view_address_save.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MyAddressActivity activity = MyAddressActivity_.this;
                    // Only saves once the form content is valid
                    if (activity.mAddressForm.collectAndValidate()) {
                        activity.mPresenter.saveAddress(activity.mAddressForm.getCurrentAddress());
                    }
                }
            });
        }
        View view_address_remove = mRemoveButton;
        if (view_address_remove != null) {
            view_address_remove.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MyAddressActivity_ activity = MyAddressActivity_.this;
                    // With no mAddress the click does nothing; otherwise deletion happens only
                    // through DeleteAddressListener when the positive button is pressed.
                    if (activity.mAddress != null) {
                        AlertDialog.Builder builder = activity.createDialog(R.string.warning_title,
                                R.string.remove_address_message);
                        builder.setPositiveButton(R.string.dialog_delete, new DeleteAddressListener(activity));
                        // A null listener means Cancel only dismisses the dialog.
                        builder.setNegativeButton(R.string.cancel, null);
                        builder.show();
                    }
                }
            });
        }
        // Called last so init() can rely on every view field and click handler above being set.
        init();
    }

    /**
     * Builds the launch intent for this screen; extras added here are read back by injectExtras_.
     */
    public static class IntentBuilder
            extends ActivityIntentBuilder<MyAddressActivity_.IntentBuilder> {

        public IntentBuilder(Context context) {
            super(context, MyAddressActivity_.class);
        }

        public MyAddressActivity_.IntentBuilder setFromCheckout(boolean mIsFromCheckout) {
            // The key must match the one injectExtras_ checks, or the flag is silently ignored on
            // arrival.
            return super.extra("mIsFromCheckout", mIsFromCheckout);
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            Context context_ = context;
            // Only an Activity can receive a result, so any other context starts the screen
            // normally and the request code is dropped, e.g. startForResult(5) from a non-Activity
            // context gives no result callback.
            if (context_ instanceof Activity) {
                android.app.Activity activity_ = ((android.app.Activity) (context_));
                activity_.startActivityForResult(intent, requestCode, lastOptions);
            } else {
                context_.startActivity(intent, lastOptions);
            }
            return new PostActivityStarter(context);
        }
    }
}
