/*
 * Subclass of MoreFragment that fills its fields in onCreate from string resources, fragment
 * arguments and singletons, then lets the parent's onCreate run. It inflates fragment_more when
 * the parent returns no view. When onViewCreated fires the notifier, onViewChanged looks views up
 * by id in contentView_ and sets the title, and onDestroyView clears those references again.
 * updateFeedBadge moves the badge update onto the UI thread.
 */
package talbetra.com.napps.more;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import br.com.talbetra.ui.custom.customview.NStyleTextView;

import com.shoestock.R;

import java.util.HashMap;

import talbetra.com.napps.core.CustomApplication_;
import talbetra.com.napps.model.api.RestClient_;
import talbetra.com.napps.ncard.NcardLandingpageActivity;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import org.androidannotations.api.UiThreadExecutor;

public final class MoreFragment_ extends MoreFragment
    implements HasViews, OnViewChangedListener
{

    /**
     * Per-instance notifier: onCreate makes it current while this fragment registers as its
     * listener, and onViewCreated fires it so that onViewChanged runs.
     */
    public final OnViewChangedNotifier _notifier = new OnViewChangedNotifier();
    /**
     * Root view stored by onCreateView; internalFindViewById searches only this view, so lookups
     * return null before it is set and after onDestroyView clears it.
     */
    public View contentView_;

    public MoreFragment_()
    {
        new HashMap<>();
    }

    @Override
    public <T extends View> T internalFindViewById(int id)
    {
        View view = contentView_;
        return view == null ? null : view.findViewById(id);
    }

    @Override
    public void onCreate(Bundle bundle)
    {
        // This fragment's notifier is current while its fields are injected
        OnViewChangedNotifier notifier = _notifier;
        // replaceNotifier hands back the notifier that was current before; it is put back at the
        // end of onCreate, so the swap lasts only for this call.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(notifier);
        // The fragment is already attached when onCreate runs, so getActivity() is available here
        // for the resources and the REST client.
        Resources resources = getActivity().getResources();
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // The labels are set before super.onCreate, so the parent's onCreate already sees them
        // filled.
        mPromotionsLabel = resources.getString(R.string.more_promotions);
        mPromotionsShortLabel = resources.getString(R.string.sc_promotions_short_label);
        mMyOrdersShortLabel = resources.getString(R.string.sc_my_orders_short_label);
        mNotificationCenterLabel = resources.getString(R.string.more_notification_center);
        // Each argument is copied only when its key is present, so a missing key or a null bundle
        // leaves the field as it was.
        Bundle arguments = getArguments();
        if(arguments != null)
        {
            if(arguments.containsKey("mTitle"))
                mTitle = arguments.getString("mTitle");
            if(arguments.containsKey("mFromDeepLink"))
                mFromDeepLink = arguments.getBoolean("mFromDeepLink");
            if(arguments.containsKey("mShortcutData"))
                mShortcutData = arguments.getString("mShortcutData");
        }
        mApp = CustomApplication_.getInstance();
        RestClient_.getInstance_(getActivity());
        RestClient_.getInstance_(getActivity());
        // The parent's onCreate runs only after every field above is set.
        super.onCreate(bundle);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public View onCreateView(LayoutInflater layoutinflater, ViewGroup viewgroup, Bundle bundle)
    {
        // The parent may supply its own view; only when it returns null is fragment_more inflated,
        // unattached, for the framework to add to the container.
        contentView_ = super.onCreateView(layoutinflater, viewgroup, bundle);
        if(contentView_ == null)
            contentView_ = layoutinflater.inflate(R.layout.fragment_more, viewgroup, false);
        return contentView_;
    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        // Dropping the view references lets the destroyed hierarchy be released and makes later
        // lookups return null until the next onCreateView.
        contentView_ = null;
        mListOption = null;
        loginTitleView = null;
        loginLinkView = null;
        mCardMenu = null;
        mOptionText = null;
    }

    @Override
    public void onViewChanged(HasViews hasviews)
    {
        mListOption = (LinearLayout)hasviews.internalFindViewById(R.id.list_option_menu_more);
        loginTitleView = (TextView)hasviews.internalFindViewById(R.id.title_login);
        loginLinkView = (TextView)hasviews.internalFindViewById(R.id.link_login);
        mCardMenu = (RelativeLayout)hasviews.internalFindViewById(R.id.ncard_menu_more);
        // The card menu may be absent from the layout; the listener that opens
        // NcardLandingpageActivity is attached only when the view is found.
        if (mCardMenu != null) {
            mCardMenu.setOnClickListener(view -> startActivity(new Intent(getActivity(), NcardLandingpageActivity.class)));
        }
        mOptionText = (NStyleTextView)hasviews.internalFindViewById(R.id.text_option_menu_more);
        setTitle();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle)
    {
        super.onViewCreated(view, bundle);
        // Fires onViewChanged with this fragment as the HasViews after onCreateView has stored
        // contentView_, so the id lookups find the inflated views.
        _notifier.notifyViewChanged(this);
    }

    @Override
    public void updateFeedBadge(final int count)
    {
        // The task is posted to the UI thread with an empty id and no delay, so the badge can be
        // updated from any thread; count is final so the Runnable can capture it.
        UiThreadExecutor.runTask("", new Runnable() {

            @Override
            public void run()
            {
                // The menu view is read into a local and null-checked when the task runs, because
                // it may not be set yet at that moment.
                OptionsMenuMoreView optionsMenu = mOptionsMenuMoreView;
                if(optionsMenu != null)
                    optionsMenu.setBadgeCount(count);
            }
        }, 0L);
    }

}
