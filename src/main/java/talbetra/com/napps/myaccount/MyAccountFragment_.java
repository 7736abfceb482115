/*
 * Subclass of MyAccountFragment that copies the arguments and injects the application and the REST
 * client before the parent's onCreate. It inflates fragment_my_account when the parent returns no
 * view, and binds the option list once the view exists. onActivityResult shows a success
 * notification for two request codes, and for a third it either reloads data or backs out.
 */
package talbetra.com.napps.myaccount;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import br.com.talbetra.ui.notification.NSNotification;

import com.shoestock.R;

import java.util.HashMap;

import talbetra.com.napps.core.CustomApplication_;
import talbetra.com.napps.model.api.RestClient_;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MyAccountFragment_ extends MyAccountFragment
    implements  HasViews, OnViewChangedListener
{

    public final OnViewChangedNotifier _notifier = new OnViewChangedNotifier();
    /**
     * Root view stored by onCreateView; internalFindViewById searches only this view and returns
     * null once onDestroyView has cleared it.
     */
    public View contentView_;

    public MyAccountFragment_()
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
    public void onActivityResult(int requestCode, int resultCode, Intent intent)
    {
        super.onActivityResult(requestCode, resultCode, intent);
        switch(requestCode)
        {
        case 2455:
            // -1 is Activity.RESULT_OK, so the fixed data-changed message shows only on success,
            // and any other result shows nothing.
            if(resultCode == -1)
                NSNotification.builder(getContext()).success(R.string.data_was_changed_message, getContext().getString(R.string.style_notification_success)).icon(2131231270).show();
            break;

        case 9987:
            // Here the message text comes from an extra in the returned intent rather than from a
            // fixed string resource.
            if(resultCode == -1)
                NSNotification.builder(getContext()).success(intent.getStringExtra("talbetra.com.napps.myaccount.changepassword.SUCCESS_MESSAGE"), getString(R.string.style_notification_success)).show();
            break;

        case 9989:
            // Any result other than OK posts a back press to a Handler on this thread. OK
            // reloads the menu and the account data.
            if(resultCode != -1)
                (new Handler()).post(() -> getActivity().onBackPressed());
            else
            {
                getPresenter().loadMenu();
                getLorneRelPresenter().loadUserData();
            }
            break;
        }
    }

    @Override
    public void onCreate(Bundle bundle)
    {
        // This fragment's notifier is current while its fields are injected
        OnViewChangedNotifier notifier = _notifier;
        // The previous notifier is restored at the end, so the swap lasts only for this call.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(notifier);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Each argument is copied only when its key is present; a null bundle or a missing key
        // leaves the field unchanged.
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
        // mApi must be set before super.onCreate.
        mApi = RestClient_.getInstance_(getActivity());
        mApi = RestClient_.getInstance_(getActivity());
        // The parent's onCreate runs only after the arguments, mApp and mApi are all set.
        super.onCreate(bundle);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public View onCreateView(LayoutInflater layoutinflater, ViewGroup viewgroup, Bundle bundle)
    {
        contentView_ = super.onCreateView(layoutinflater, viewgroup, bundle);
        // Only when the parent returns null is fragment_my_account inflated, unattached, for the
        // framework to add to the container.
        if(contentView_ == null)
            contentView_ = layoutinflater.inflate(R.layout.fragment_my_account, viewgroup, false);
        return contentView_;
    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        contentView_ = null;
        // Both references are dropped so that the destroyed view hierarchy is not held until the
        // next onCreateView.
        mListOption = null;
    }

    @Override
    public void onViewChanged(HasViews hasviews)
    {
        mListOption = (LinearLayout)hasviews.internalFindViewById(R.id.list_option_my_account);
        setTitle();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle)
    {
        super.onViewCreated(view, bundle);
        // Fires onViewChanged after onCreateView has stored contentView_, so the option-list
        // lookup succeeds.
        _notifier.notifyViewChanged(this);
    }
}
